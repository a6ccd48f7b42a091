// Host stand-in: the vanilla fluids.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.fluids.*;

public class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid() {
        @Override public Item getBucket() { return Items.AIR; }
        @Override public boolean isSource(FluidState state) { return false; }
        @Override public FluidType getFluidType() { return NeoForgeMod.EMPTY_TYPE.value(); }
    });
    private static final BaseFlowingFluid.Properties WATER_PROPERTIES = new BaseFlowingFluid.Properties(NeoForgeMod.WATER_TYPE::value, () -> Fluids.WATER, () -> Fluids.FLOWING_WATER)
            .bucket(() -> Items.WATER_BUCKET);
    private static final BaseFlowingFluid.Properties LAVA_PROPERTIES = new BaseFlowingFluid.Properties(NeoForgeMod.LAVA_TYPE::value, () -> Fluids.LAVA, () -> Fluids.FLOWING_LAVA)
            .bucket(() -> Items.LAVA_BUCKET);
    /**
     * Built from NeoForge's BaseFlowingFluid here, while Minecraft's water and lava are WaterFluid
     * and LavaFluid, with their own flow rules.
     */
    public static final FlowingFluid WATER = register("water", new BaseFlowingFluid.Source(WATER_PROPERTIES));
    public static final FlowingFluid FLOWING_WATER = register("flowing_water", new BaseFlowingFluid.Flowing(WATER_PROPERTIES));
    public static final FlowingFluid LAVA = register("lava", new BaseFlowingFluid.Source(LAVA_PROPERTIES));
    public static final FlowingFluid FLOWING_LAVA = register("flowing_lava", new BaseFlowingFluid.Flowing(LAVA_PROPERTIES));
    private static <T extends Fluid> T register(String name, T fluid) { return BuiltInRegistries.FLUID.register(ResourceLocation.withDefaultNamespace(name), fluid); }
}
