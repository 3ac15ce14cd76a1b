// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Text: a literal, or a translation key shown as itself (no language files are loaded), followed by appended parts.
 */
public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public MutableComponent append(Component other) {
        siblings.add(other);
        return this;
    }

    public MutableComponent append(String text) { return append(Component.literal(text)); }

    @Override
    public String getString() {
        StringBuilder b = new StringBuilder(literal != null ? literal : key);
        for (Component c : siblings) b.append(c.getString());
        return b.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent m && Objects.equals(m.literal, literal) && Objects.equals(m.key, key) && m.siblings.equals(siblings);
    }

    @Override
    public int hashCode() { return Objects.hash(literal, key, siblings); }

    @Override
    public String toString() { return literal != null ? "literal{" + literal + "}" : "translation{key='" + key + "'}"; }
}
