/*
 * Gets or creates one scoreboard objective under a fixed long name, and passes it to m_7136_ with
 * slot 1 on every call. Repeated calls reuse the objective made the first time.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ScoreboardHelper {


    private static String objectiveName = "the name for this objective that tracks deaths is really long so as to be a troll within itself :)";

    public static void setupScoreboard(ServerLevel level) {
        Scoreboard scoreboard = level.m_6188_();
        Objective objective = scoreboard.m_83477_(objectiveName);
        // The name also serves as the display text. Looking it up first keeps a second call from
        // creating a duplicate.
        if (objective == null) {
            objective = scoreboard.m_83436_(
                    objectiveName,
                    ObjectiveCriteria.f_83590_,
                    Component.m_237113_(objectiveName),
                    ObjectiveCriteria.RenderType.INTEGER
            );
        }
        scoreboard.m_7136_(1, objective);
    }
}
