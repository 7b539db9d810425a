// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.network.chat;

public class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    public String getString() {
        return text;
    }

    /**
     * Gives bare text, unlike Minecraft's descriptive toString.
     */
    @Override
    public String toString() {
        return text;
    }
}
