// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

/** A direction property over some of the six directions. */
public class DirectionProperty extends Property<Direction> {
    private final List<Direction> values;

    protected DirectionProperty(String name, List<Direction> values) {
        super(name, Direction.class);
        this.values = values;
    }

    public static DirectionProperty create(String name, Direction... values) { return new DirectionProperty(name, Arrays.asList(values)); }

    public static DirectionProperty create(String name) { return create(name, Direction.values()); }

    @Override public Collection<Direction> getPossibleValues() { return values; }

    @Override public String getName(Direction value) { return value.getName(); }

    @Override public Optional<Direction> getValue(String value) {
        Direction d = Direction.byName(value);
        return d != null && values.contains(d) ? Optional.of(d) : Optional.empty();
    }
}
