package dev.tauri.jsgcore.common.definition.crystal;

/**
 * The bud sizes, smallest first. Size and offset shape the bud like the amethyst bud of the same
 * size; a bud grows into the next constant.
 */
public enum CrystalBudType {
    SMALL("small_", "_crystal_bud", 3, 4),
    MEDIUM("medium_", "_crystal_bud", 4, 3),
    LARGE("large_", "_crystal_bud", 5, 3),
    CLUSTER("", "_crystal_cluster", 7, 3);

    private final String prefix;
    private final String suffix;
    public final float size;
    public final float offset;

    CrystalBudType(String prefix, String suffix, float size, float offset) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.size = size;
        this.offset = offset;
    }

    /**
     * For example "small_blue_crystal_bud" or "blue_crystal_cluster".
     */
    public String getName(CrystalType color) {
        return prefix + color.getId() + suffix;
    }
}
