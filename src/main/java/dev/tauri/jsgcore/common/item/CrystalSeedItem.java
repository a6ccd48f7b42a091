/*
 * On use, scans every CrystallizationBlock for a host whose material block for this seed's colour
 * is the clicked block, and the first such host decides the budding block that replaces it. A
 * clicked block that no host matches passes the use on.
 */
package dev.tauri.jsgcore.common.item;

import dev.tauri.jsgcore.common.definition.crystal.CrystalType;
import dev.tauri.jsgcore.common.definition.crystal.CrystallizationBlock;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Used on a host block of a CrystallizationBlock, turns it into that host's unstable budding block
 * of the seed's colour.
 */
public class CrystalSeedItem extends JSGItem {
    public final CrystalType color;

    public CrystalSeedItem(Properties properties, List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs, CrystalType color) {
        super(properties, tabs);
        this.color = color;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState clicked = level.getBlockState(pos);

        for (CrystallizationBlock host : CrystallizationBlock.values()) {
            // Hosts whose material block of this colour differs are skipped; if two hosts share a
            // block, the loop order decides which one is used.
            if (!clicked.is(host.getMaterialBlock(color).getBlock())) continue;

            if (!level.isClientSide) {
                // setBlockAndUpdate places the default state of the budding block and notifies
                // neighbours and clients.
                level.setBlockAndUpdate(pos, color.getCrystalUnstableBuddingBlock(host).get().defaultBlockState());
                Player player = context.getPlayer();
                // A use with no player spends one seed, and so does a survival player; only
                // creative players keep it.
                if (player == null || !player.getAbilities().instabuild) {
                    context.getItemInHand().shrink(1);
                }
            }
            // Both sides return success, so the client shows the use while only the server changes
            // the world.
            return InteractionResult.sidedSuccess(level.isClientSide);
        }
        return InteractionResult.PASS;
    }

    /**
     * Every colour's seed shows the one shared seed tooltip.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        appendTooltip("item.jsg_core.crystal_seed.tooltip", tooltipComponents);
    }
}
