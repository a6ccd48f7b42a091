// Host stand-in: a named block-state property with its values.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import net.minecraft.util.*;

/**
 * Equality is identity here; Minecraft's properties compare by name and value type.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public String getName() { return name; }
    public Collection<T> getPossibleValues() { return values; }
    public String getName(T value) { return value instanceof StringRepresentable s ? s.getSerializedName() : value.toString(); }
    public Optional<T> getValue(String serialized) { return values.stream().filter(v -> getName(v).equals(serialized)).findFirst(); }
}
