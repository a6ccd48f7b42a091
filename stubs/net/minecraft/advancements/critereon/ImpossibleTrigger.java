// Host stand-in: never fires; code grants its advancement.
package net.minecraft.advancements.critereon;

public class ImpossibleTrigger {
    public record TriggerInstance() { }
}
