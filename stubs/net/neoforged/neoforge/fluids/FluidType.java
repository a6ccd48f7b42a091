// Host stand-in: NeoForge's fluid type with the properties the mod sets.
package net.neoforged.neoforge.fluids;

import net.minecraft.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.registries.*;

public class FluidType {
    public static final int BUCKET_VOLUME = 1000;
    private final Properties properties;
    public FluidType(Properties properties) { this.properties = properties; }
    public int getLightLevel(FluidStack stack) { return properties.lightLevel; }
    public String getDescriptionId() { return Util.makeDescriptionId("fluid_type", NeoForgeRegistries.FLUID_TYPES.getKey(this)); }

    public static final class Properties {
        private int lightLevel;
        public static Properties create() { return new Properties(); }

        public Properties lightLevel(int lightLevel) {
            this.lightLevel = lightLevel;
            return this;
        }

        /**
         * This setter and the four below discard their value; NeoForge stores density, viscosity,
         * temperature, swimmability and rarity.
         */
        public Properties density(int density) {
            return this;
        }

        public Properties viscosity(int viscosity) {
            return this;
        }

        public Properties temperature(int temperature) {
            return this;
        }

        public Properties canSwim(boolean canSwim) {
            return this;
        }

        public Properties rarity(Rarity rarity) {
            return this;
        }
    }
}
