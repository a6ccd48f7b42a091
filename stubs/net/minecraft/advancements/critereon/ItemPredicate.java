// Host stand-in: matches a stack of one of the items.
package net.minecraft.advancements.critereon;

import java.util.*;
import net.minecraft.world.item.*;

public record ItemPredicate(List<Item> items) { }
