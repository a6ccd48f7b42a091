// Host stand-in: an advancement: its parent, display and criteria, all required.
package net.minecraft.advancements;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record Advancement(Optional<ResourceLocation> parent, Optional<DisplayInfo> display, Map<String, Criterion<?>> criteria, List<List<String>> requirements) {
    public static class Builder {
        private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        private ResourceLocation parent;
        private DisplayInfo display;
        public static Builder advancement() { return new Builder(); }

        public Builder parent(AdvancementHolder parent) {
            this.parent = parent.id();
            return this;
        }

        public Builder display(ItemLike icon, Component title, Component description, ResourceLocation background, AdvancementType frame, boolean showToast, boolean announceChat, boolean hidden) {
            this.display = new DisplayInfo(new ItemStack(icon), title, description, Optional.ofNullable(background), frame, showToast, announceChat, hidden);
            return this;
        }

        public Builder addCriterion(String name, Criterion<?> criterion) {
            criteria.put(name, criterion);
            return this;
        }

        public AdvancementHolder save(Consumer<AdvancementHolder> output, String id) {
            AdvancementHolder holder = new AdvancementHolder(ResourceLocation.parse(id), new Advancement(Optional.ofNullable(parent), Optional.ofNullable(display), new LinkedHashMap<>(criteria), criteria.keySet().stream().map(List::of).toList()));
            output.accept(holder);
            return holder;
        }
    }
}
