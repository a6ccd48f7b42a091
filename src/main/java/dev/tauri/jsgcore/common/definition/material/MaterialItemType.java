/*
 * Defines the item forms a material can take (raw, nugget, ingot, gear, plate, dust and an
 * incomplete gear). Each form carries a name prefix and suffix, a fluid volume, the creative tabs
 * it appears in, an optional registration hook and an optional tag lookup.
 * MaterialType.bootstrapItems walks these constants and joins prefix, material name and suffix
 * into an item name. It then routes the build through runRegister, so a form with a hook can
 * postpone its own registration. All fields are final and set by the constructors.
 */
package dev.tauri.jsgcore.common.definition.material;

import dev.tauri.jsgcore.JSGCore;
import dev.tauri.jsgcore.common.integration.Integrations;
import dev.tauri.jsgcore.common.registry.CoreTabs;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

@ParametersAreNonnullByDefault
public enum MaterialItemType {
    /**
     * Prefix "raw" with an empty suffix, so bootstrapItems produces names like raw_titanium with
     * nothing after the material name.
     */
    RAW("raw", "",
            90,
            List.of(() -> CoreTabs.TAB_RESOURCES),
            MaterialTagsProvider::raw
    ),
    NUGGET("nugget",
            10,
            List.of(() -> CoreTabs.TAB_RESOURCES),
            MaterialTagsProvider::nuggets
    ),
    INGOT("ingot",
            90,
            List.of(() -> CoreTabs.TAB_RESOURCES),
            MaterialTagsProvider::ingots
    ),

    /**
     * Four times the ingot volume: 90 * 4 = 360.
     */
    GEAR("gear",
            90 * 4,
            List.of(() -> CoreTabs.TAB_RESOURCES),
            MaterialTagsProvider::gears
    ),

    PLATE("plate",
            90,
            List.of(() -> CoreTabs.TAB_RESOURCES),
            MaterialTagsProvider::plates
    ),

    DUST("dust",
            90,
            List.of(() -> CoreTabs.TAB_RESOURCES),
            MaterialTagsProvider::dusts
    ),
    /**
     * Outside data generation, registration is handed to Integrations.CREATE's addOnLoad. During
     * data generation the hook is null, so the item registers at once. It has no tag getter, so
     * getTag always returns empty for it.
     */
    INCOMPLETE_GEAR("incomplete", "gear", 90,
            !JSGCore.isRunningData() ? Integrations.CREATE::addOnLoad : null,
            List.of(() -> CoreTabs.TAB_INTEGRATIONS),
            null),
    ;

    private final String prefix;
    private final String suffix;
    private final int fluidVolume;
    /**
     * The suppliers delay reading the CoreTabs fields until a caller invokes get on them.
     */
    private final List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs;
    @Nullable
    private final Consumer<Integrations.Loader> customRegister;
    @Nullable
    private final Function<MaterialTagsProvider, TagKey<Item>> itemTagGetter;

    /**
     * Full constructor; the shorter forms fill in an empty prefix and a null customRegister.
     */
    MaterialItemType(String prefix, String suffix, int fluidVolume, @Nullable Consumer<Integrations.Loader> customRegister, List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs, @Nullable Function<MaterialTagsProvider, TagKey<Item>> itemTagGetter) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.fluidVolume = fluidVolume;
        this.customRegister = customRegister;
        this.tabs = tabs;
        this.itemTagGetter = itemTagGetter;
    }

    MaterialItemType(String prefix, String suffix, int fluidVolume, List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs, @Nullable Function<MaterialTagsProvider, TagKey<Item>> itemTagGetter) {
        this(prefix, suffix, fluidVolume, null, tabs, itemTagGetter);
    }

    MaterialItemType(String suffix, int fluidVolume, List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs, @Nullable Function<MaterialTagsProvider, TagKey<Item>> itemTagGetter) {
        this("", suffix, fluidVolume, tabs, itemTagGetter);
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public int getFluidVolume() {
        return fluidVolume;
    }

    /**
     * Returns the constant 100 for every type, unlike getFluidVolume, which varies per constant.
     */
    public int getGemFluidVolume() {
        return 100;
    }

    public List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> getTabs() {
        return tabs;
    }

    /**
     * With no hook the runnable runs right away. Otherwise it is adapted into an
     * Integrations.Loader and given to the hook, which then controls when it runs.
     */
    public void runRegister(Runnable runnable) {
        if (customRegister == null) runnable.run();
        else customRegister.accept(runnable::run);
    }

    /**
     * Empty both when the type has no getter and when the getter itself returns null.
     */
    public Optional<TagKey<Item>> getTag(MaterialTagsProvider provider) {
        if (itemTagGetter == null) return Optional.empty();
        return Optional.ofNullable(itemTagGetter.apply(provider));
    }

    /**
     * Visits constants in declaration order.
     */
    public static void forEach(Consumer<MaterialItemType> consumer) {
        for (MaterialItemType m : values()) {
            consumer.accept(m);
        }
    }
}
