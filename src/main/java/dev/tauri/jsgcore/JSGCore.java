/*
 * Mod entry point for jsg_core. The constructor loads each content registry class, hands the
 * shared RegistryHelper to the mod event bus, and adds two listeners. The common-setup listener
 * registers fluid interactions and loads the OC integration driver. The capability listener
 * exposes the cauldron block entity's fluid handler. The static logger and REGISTRY_HELPER are
 * shared with content classes; CrystalType.bootstrapItems, for example, registers its items
 * through REGISTRY_HELPER.
 */
package dev.tauri.jsgcore;

import dev.tauri.jsgcore.common.blockentity.CauldronBE;
import dev.tauri.jsgcore.common.integration.Integrations;
import dev.tauri.jsgcore.common.registry.CoreBiomeOverlays;
import dev.tauri.jsgcore.common.registry.CoreBlockEntities;
import dev.tauri.jsgcore.common.registry.CoreBlocks;
import dev.tauri.jsgcore.common.registry.CoreFluids;
import dev.tauri.jsgcore.common.registry.CoreItems;
import dev.tauri.jsgcore.common.registry.CoreRecipes;
import dev.tauri.jsgcore.common.registry.CoreSoundEvents;
import dev.tauri.jsgcore.common.registry.CoreTabs;
import dev.tauri.jsgcore.common.registry.helper.RegistryHelper;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.data.loading.DatagenModLoader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("jsg_core")
public class JSGCore {
    public static final Logger logger = LogManager.getLogger("jsg_core");
    public static final RegistryHelper REGISTRY_HELPER = new RegistryHelper("jsg_core");

    public JSGCore(IEventBus modBus) {
        // Loading each content class runs its registrations, in this order.
        CoreBlocks.init();
        CoreItems.init();
        CoreFluids.init();
        CoreRecipes.init();
        CoreSoundEvents.init();
        CoreTabs.init();
        CoreBlockEntities.init();
        CoreBiomeOverlays.init();

        // Comes after every init call, so the helper reaches the bus only once those classes have
        // queued their entries.
        REGISTRY_HELPER.register(modBus);

        // Fluid interactions and the OC driver wait for common setup, which NeoForge fires after
        // registration has finished.
        modBus.addListener(FMLCommonSetupEvent.class, event -> {
            CoreFluids.registerFluidInteractions();
            Integrations.OC.loadDriver();
        });
        // For the cauldron block entity type, fluid-handler queries are answered by
        // CauldronBE.getFluidHandler, with the queried side as context.
        modBus.addListener(RegisterCapabilitiesEvent.class, event -> event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, CoreBlockEntities.CAULDRON.get(), CauldronBE::getFluidHandler));
    }

    /**
     * True during a data run.
     */
    public static boolean isRunningData() {
        return DatagenModLoader.isRunningDataGen();
    }
}
