// Host stand-in: an advancement.
package net.minecraft.advancements;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record Advancement(ResourceLocation parent, DisplayInfo display, Map<String, Criterion<?>> criteria, List<List<String>> requirements) {
    public static class Builder {
        private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        private ResourceLocation parent;
        private DisplayInfo display;
        public static Builder advancement() { return new Builder(); }
        public Builder parent(AdvancementHolder parent) { this.parent = parent.id(); return this; }
        public Builder addCriterion(String name, Criterion<?> criterion) { criteria.put(name, criterion); return this; }

        public Builder display(ItemLike icon, Component title, Component description, ResourceLocation background, AdvancementType frame, boolean showToast, boolean announceChat, boolean hidden) {
            this.display = new DisplayInfo(new ItemStack(icon), title, description, background, frame, showToast, announceChat, hidden);
            return this;
        }

        /**
         * Each criterion becomes its own requirement, so all are needed, as in the game; with no
         * criteria it saves here instead of throwing.
         */
        public AdvancementHolder save(Consumer<AdvancementHolder> output, String id) {
            AdvancementHolder holder = new AdvancementHolder(ResourceLocation.parse(id), new Advancement(parent, display, criteria, criteria.keySet().stream().map(List::of).toList()));
            output.accept(holder);
            return holder;
        }
    }
}
