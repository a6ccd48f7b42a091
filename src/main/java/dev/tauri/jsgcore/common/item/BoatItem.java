/*
 * Each item holds a factory that builds a boat entity of one fixed type. On use, the item picks
 * the looked-at block or fluid surface, spawns the boat there on the server and spends one item
 * unless the player is in creative mode.
 */
package dev.tauri.jsgcore.common.item;

import dev.tauri.jsgcore.common.entity.vehicle.JSGBoat;
import dev.tauri.jsgcore.common.entity.vehicle.JSGBoatTypeWrapper;
import dev.tauri.jsgcore.common.entity.vehicle.JSGChestBoat;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Places a boat of its boat type where the player looks at a block or at water.
 */
public class BoatItem<T extends Enum<T> & JSGBoatTypeWrapper.Type> extends JSGItem {
    private final Function<Level, Boat> boatFactory;

    private BoatItem(Function<Level, Boat> boatFactory, Properties properties, List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs) {
        super(properties, tabs);
        this.boatFactory = boatFactory;
    }

    /**
     * The entity type supplier is read only when the factory runs, at use time, and the created
     * entity is cast to the item's type parameter before its boat type is set.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Enum<T> & JSGBoatTypeWrapper.Type> BoatItem<T> createNormal(Supplier<EntityType<JSGBoat<?>>> entityType, JSGBoatTypeWrapper<T> typeWrapper, T type,
                                                                                     Properties properties, List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs) {
        return new BoatItem<>(level -> {
            JSGBoat<T> boat = (JSGBoat<T>) entityType.get().create(level);
            boat.setBoatType(type);
            return boat;
        }, properties, tabs);
    }

    /**
     * Same factory as createNormal, built on the chest boat entity type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Enum<T> & JSGBoatTypeWrapper.Type> BoatItem<T> createChest(Supplier<EntityType<JSGChestBoat<?>>> entityType, JSGBoatTypeWrapper<T> typeWrapper, T type,
                                                                                    Properties properties, List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs) {
        return new BoatItem<>(level -> {
            JSGChestBoat<T> boat = (JSGChestBoat<T>) entityType.get().create(level);
            boat.setBoatType(type);
            return boat;
        }, properties, tabs);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Reach of 5 blocks, partial tick 0, and true so fluid surfaces count as block hits; that
        // lets the boat be placed on water.
        HitResult hitResult = player.pick(5.0D, 0.0F, true);
        // A miss returns pass with the stack unchanged, so nothing is spawned or used.
        if (hitResult.getType() != HitResult.Type.BLOCK) return InteractionResultHolder.pass(stack);

        // Only the server creates the entity and shrinks the stack; the client still returns
        // success below, so the hand swings.
        if (!level.isClientSide) {
            Boat boat = boatFactory.apply(level);
            Vec3 location = hitResult.getLocation();
            boat.setPos(location.x(), location.y(), location.z());
            level.addFreshEntity(boat);
            // Players in creative mode keep the item.
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
