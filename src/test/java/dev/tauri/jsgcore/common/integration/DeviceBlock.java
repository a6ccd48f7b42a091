/*
 * Defines a test block whose block entity offers a computer device holder named dialer. It also
 * defines the OpenComputers method set registered under that name, which records every message it
 * receives. The statics depend on their order: the entity type needs the block, and the methods
 * refer to the registered device.
 */
package dev.tauri.jsgcore.common.integration;

import dev.tauri.jsgcore.common.integration.oc.OCDevice;
import dev.tauri.jsgcore.common.integration.oc.methods.AbstractOCMethods;

import java.util.ArrayList;
import java.util.List;

import li.cil.oc.api.network.Node;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

// A test-only computer device: no block of the mod is one.
class DeviceBlock extends Block implements EntityBlock {
    static final DeviceBlock BLOCK = new DeviceBlock();
    /**
     * build(null) passes no data-fixer type.
     */
    static final BlockEntityType<Device> TYPE = BlockEntityType.Builder.of(Device::new, BLOCK).build(null);
    static final OCDevice DIALER = OCDevice.register("dialer", Methods::new);

    DeviceBlock() { super(Properties.of()); }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new Device(pos, state);
    }

    static class Device extends BlockEntity implements ComputerDeviceProvider {
        /**
         * The holder's name must match the name DIALER was registered under.
         */
        final ComputerDeviceHolder holder = new ComputerDeviceHolder(this, "dialer");

        Device(BlockPos pos, BlockState state) {
            super(TYPE, pos, state);
        }

        @Override
        public ComputerDeviceHolder getDeviceHolder() {
            return holder;
        }
    }

    static class Methods extends AbstractOCMethods<Device> {
        /**
         * The factory receives the provider and casts it, so it works only for Device entities.
         */
        Methods(ComputerDeviceProvider device) { super((Device) device, DIALER); }

        final List<Object> received = new ArrayList<>();

        /**
         * Exposes the inherited computers list to the tests.
         */
        List<Node> computers() { return computers; }

        @Override
        public void onMessage(Node source, String name, Object... data) {
            // Records the message name first, then each data value in order.
            received.add(name);
            received.addAll(List.of(data));
        }
    }
}
