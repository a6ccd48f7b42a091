/*
 * Registers two structure processor lists that rewrite template blocks as a structure is placed:
 * one scatters cobwebs into air, and the other turns marker glass into fire or air.
 */
package dev.tauri.jsgcore.datagen.worldgen;

import com.google.common.collect.ImmutableList;

import dev.tauri.jsgcore.mapping.JSGMapping;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.templatesystem.AlwaysTrueTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.PosAlwaysTrueTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.ProcessorRule;
import net.minecraft.world.level.levelgen.structure.templatesystem.RandomBlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

public class JSGProcessorLists {

    /**
     * Keys live in the vanilla processor-list registry under the jsg_core namespace; structures
     * refer to these lists by the names add_cobweb and add_fire.
     */
    public static ResourceKey<StructureProcessorList> registerKey(String name) {
        return ResourceKey.create(Registries.PROCESSOR_LIST, JSGMapping.rl("jsg_core", name));
    }

    public static void bootstrap(BootstrapContext<StructureProcessorList> context) {
        // Each air block in the template becomes a cobweb with probability 0.3, whatever block is
        // already in the world at that spot and whatever its position.
        context.register(registerKey("add_cobweb"), new StructureProcessorList(ImmutableList.of(new RuleProcessor(ImmutableList.of(
                new ProcessorRule(new RandomBlockMatchTest(Blocks.AIR, 0.3F), AlwaysTrueTest.INSTANCE, PosAlwaysTrueTest.INSTANCE, Blocks.COBWEB.defaultBlockState())
        )))));
        // A rule processor applies only the first rule that matches a block, so order matters.
        // Gray glass becomes fire 75% of the time; otherwise it falls through to the plain match,
        // which turns it into air. Black glass does the same with soul fire. Swapping either pair
        // would turn that glass into air every time.
        context.register(registerKey("add_fire"), new StructureProcessorList(ImmutableList.of(new RuleProcessor(ImmutableList.of(
                new ProcessorRule(new RandomBlockMatchTest(Blocks.GRAY_STAINED_GLASS, 0.75F), AlwaysTrueTest.INSTANCE, PosAlwaysTrueTest.INSTANCE, Blocks.FIRE.defaultBlockState()),
                new ProcessorRule(new BlockMatchTest(Blocks.GRAY_STAINED_GLASS), AlwaysTrueTest.INSTANCE, PosAlwaysTrueTest.INSTANCE, Blocks.AIR.defaultBlockState()),
                new ProcessorRule(new RandomBlockMatchTest(Blocks.BLACK_STAINED_GLASS, 0.75F), AlwaysTrueTest.INSTANCE, PosAlwaysTrueTest.INSTANCE, Blocks.SOUL_FIRE.defaultBlockState()),
                new ProcessorRule(new BlockMatchTest(Blocks.BLACK_STAINED_GLASS), AlwaysTrueTest.INSTANCE, PosAlwaysTrueTest.INSTANCE, Blocks.AIR.defaultBlockState())
        )))));
    }
}
