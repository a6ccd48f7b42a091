/*
 * Runs a cauldron that holds up to one bucket of fluid and turns player interactions into four
 * recipe kinds: melting items into fluid, mixing items into the whole tank to convert it, bathing
 * items in the fluid, and casting fluid into items with a coolant. Heat comes from the block or
 * fluid directly below. checkHeatSource reads it into two cached flags, and updateHeatState writes
 * those flags and a light level into the block state. Each try method scans all recipes of its
 * kind, and returning true means the interaction was handled, even when only a message was shown.
 * The tank is saved and synced to clients under the FluidTank key.
 */
package dev.tauri.jsgcore.common.blockentity;

import dev.tauri.jsgcore.common.block.CauldronBlock;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronBathingRecipe;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronCastingRecipe;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronMeltingRecipe;
import dev.tauri.jsgcore.common.recipe.cauldron.CauldronMixtureRecipe;
import dev.tauri.jsgcore.common.registry.CoreBlockEntities;
import dev.tauri.jsgcore.common.registry.CoreRecipes;
import dev.tauri.jsgcore.common.registry.tag.CoreBlockTags;
import dev.tauri.jsgcore.common.registry.tag.CoreFluidTags;
import dev.tauri.jsgcore.common.registry.tag.CoreItemTags;
import dev.tauri.jsgcore.common.util.FluidTank;
import dev.tauri.jsgcore.common.util.PotionUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;
import net.neoforged.neoforge.fluids.crafting.FluidIngredient;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.NotNull;

public class CauldronBE extends JSGBlockEntity implements JSGFluidHandlerBE {

    /**
     * These tags decide heat. The overheating tags are checked before the plain fuel tags, so a
     * block or fluid carrying both counts as overheating.
     */
    public static final TagKey<Block> SOLID_FUEL = CoreBlockTags.SOLID_FUEL_CAULDRON;
    public static final TagKey<Fluid> LIQUID_FUEL = CoreFluidTags.LIQUID_FUEL_CAULDRON;
    public static final TagKey<Block> OVERHEATING_SOLID_FUEL = CoreBlockTags.OVERHEATED_SOLID_FUEL_CAULDRON;
    public static final TagKey<Fluid> OVERHEATING_FLUID_FUEL = CoreFluidTags.OVERHEATED_LIQUID_FUEL_CAULDRON;

    /**
     * Every tank change marks the entity dirty. On the server it also sends a block update with
     * Block.UPDATE_ALL, so clients get the new contents through the update packet.
     */
    private final FluidTank fluidTank = new FluidTank(FluidType.BUCKET_VOLUME) {
        @Override
        protected void onContentsChanged() {
            CauldronBE.this.setChanged();

            if (CauldronBE.this.level != null && !CauldronBE.this.level.isClientSide) {
                BlockState state = CauldronBE.this.getBlockState();
                CauldronBE.this.level.sendBlockUpdated(CauldronBE.this.getBlockPos(), state, state, Block.UPDATE_ALL);
            }
        }
    };

    /**
     * These cache the result of the last checkHeatSource call, and overheated is only set together
     * with heated. saveAdditional here does not write them, so they hold stale or default values
     * until checkHeatSource runs again.
     */
    private boolean isOverheatedBelow = false;
    private boolean isHeatedBelow = false;

    public CauldronBE(BlockPos pos, BlockState blockState) {
        super(CoreBlockEntities.CAULDRON.get(), pos, blockState);
    }

    public FluidTank getFluidTank() {

        return this.fluidTank;
    }

    /**
     * With no level set, the block below reads as air and the fluid below as empty.
     */
    public BlockState getCurrentBlockStateBelow() {

        if(level == null) return Blocks.AIR.defaultBlockState();
        return level.getBlockState(worldPosition.below());
    }

    public FluidState getCurrentFluidStateBelow() {

        if(level == null) return Fluids.EMPTY.defaultFluidState();
        return level.getFluidState(worldPosition.below());
    }

    private void playCraftSound() {

        if(this.level != null) {
            this.level.playSound(null, this.worldPosition, SoundEvents.GENERIC_EXTINGUISH_FIRE, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }

    /**
     * The checks run in this order: overheating fluid, overheating block, fuel fluid, fuel block.
     * The first match sets both flags, and anything else clears both.
     */
    public void checkHeatSource() {

        if(level == null) {
            isOverheatedBelow = false;
            isHeatedBelow = false;
            return;
        }

        BlockState blockState = getCurrentBlockStateBelow();
        FluidState fluidState = getCurrentFluidStateBelow();

        if(!fluidState.isEmpty() && fluidState.is(OVERHEATING_FLUID_FUEL)) {
            isOverheatedBelow = true;
            isHeatedBelow = true;
        } else if(blockState.is(OVERHEATING_SOLID_FUEL)) {
            isOverheatedBelow = true;
            isHeatedBelow = true;
        } else if(!fluidState.isEmpty() && fluidState.is(LIQUID_FUEL)) {
            isOverheatedBelow = false;
            isHeatedBelow = true;
        } else if(blockState.is(SOLID_FUEL)) {
            isOverheatedBelow = false;
            isHeatedBelow = true;
        } else {
            isOverheatedBelow = false;
            isHeatedBelow = false;
        }
    }

    /**
     * Runs on the server only. It recomputes heat first so the light level uses fresh flags, and
     * it leaves states lacking any of the three properties untouched. Writing only when a value
     * differs avoids a block update and neighbor notification on every call.
     */
    public void updateHeatState(BlockState state) {

        if(level == null || level.isClientSide) return;

        checkHeatSource();

        int targetLight = getActualLightLevel();

        if(!state.hasProperty(CauldronBlock.HEATED) || !state.hasProperty(CauldronBlock.OVERHEATED) || !state.hasProperty(CauldronBlock.LIGHT_LEVEL)) return;
        if(state.getValue(CauldronBlock.HEATED) == isHeatedBelow && state.getValue(CauldronBlock.OVERHEATED) == isOverheatedBelow && state.getValue(CauldronBlock.LIGHT_LEVEL) == targetLight) return;

        BlockState newState = state
            .setValue(CauldronBlock.HEATED, isHeatedBelow)
            .setValue(CauldronBlock.OVERHEATED, isOverheatedBelow)
            .setValue(CauldronBlock.LIGHT_LEVEL, targetLight);

        level.setBlock(worldPosition, newState, Block.UPDATE_ALL);
    }

    /**
     * Reads the flags from the last checkHeatSource, so call that first to get a current value. A
     * heated cauldron always gives 15; otherwise the fluid's own light level is scaled by the fill
     * ratio.
     */
    public int getActualLightLevel() {

        if(isHeatedBelow) return 15;

        FluidStack fluidStack = this.fluidTank.getFluid();

        if(!fluidStack.isEmpty()) {

            int maxFluidLight = fluidStack.getFluid().getFluidType().getLightLevel(fluidStack);
            // A fluid with no light gives 0 however full the tank is.
            if(maxFluidLight <= 0) return 0;

            int currentAmount = fluidStack.getAmount();
            int maxCapacity = this.fluidTank.getCapacity();

            // Light scales with how full the tank is
            int calculatedLight = (int) Math.round((double) currentAmount / maxCapacity * maxFluidLight);


            // Example: 500 of 1000 mB of a fluid with light 15 gives round(7.5) = 8. The clamp
            // keeps a fluid light above 15 inside the block state range.
            return Math.clamp(calculatedLight, 0, 15);
        }

        return 0;
    }

    @Override
    @ParametersAreNonnullByDefault
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {

        super.loadAdditional(tag, registries);

        // getCompound gives an empty compound when the FluidTank key is missing.
        this.fluidTank.readFromNBT(registries, tag.getCompound("FluidTank"));
    }

    @Override
    @ParametersAreNonnullByDefault
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {

        super.saveAdditional(tag, registries);

        CompoundTag tankTag = new CompoundTag();
        this.fluidTank.writeToNBT(registries, tankTag);
        tag.put("FluidTank", tankTag);
    }

    /**
     * Heat is checked fresh and passed to each recipe's matchesHeat. The first matching recipe
     * whose fluid is compatible with the tank decides the outcome: one item is consumed and its
     * fluid added if the sum fits, otherwise a full message is sent. Either way true is returned
     * and no later recipe is tried.
     */
    public boolean tryMelting(Player player, ItemStack stack) {

        if(this.level == null) return false;

        checkHeatSource();

        List<RecipeHolder<CauldronMeltingRecipe>> recipes = this.level.getRecipeManager().getAllRecipesFor(CoreRecipes.MELTING_RECIPE.get());

        for (RecipeHolder<CauldronMeltingRecipe> r : recipes) {

            CauldronMeltingRecipe recipe = r.value();

            if (recipe.getIngredient().test(stack) && !stack.isEmpty() && recipe.matchesHeat(this.isHeatedBelow, this.isOverheatedBelow)) {

                FluidStack resultFluid = recipe.getResultFluid();
                // A recipe with an empty result is skipped so it cannot consume the item.
                if(resultFluid.isEmpty()) continue;

                FluidStack currentFluidInTank = this.fluidTank.getFluid();

                // An empty tank takes any fluid; otherwise the result must be the same fluid, or
                // the next recipe is tried.
                if (currentFluidInTank.isEmpty() || resultFluid.is(currentFluidInTank.getFluid())) {

                    int currentAmount = currentFluidInTank.getAmount();
                    int amountToAdd = resultFluid.getAmount();

                    // Example: 750 mB in the 1000 mB tank accepts a 250 mB result but not a 300 mB
                    // one.
                    if (currentAmount + amountToAdd <= this.fluidTank.getCapacity()) {

                        stack.shrink(1);

                        // A copy is passed so the recipe's stored result stack is not handed to
                        // the tank.
                        this.fluidTank.fill(resultFluid.copy(), IFluidHandler.FluidAction.EXECUTE);

                        playCraftSound();

                    } else {

                        sendHotbarMessage(player, "action_bar.jsg_core.cauldron_full");
                    }

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Mixing ignores heat and converts the whole tank at once. The tank amount must be a whole
     * multiple of the recipe's base amount, and one item is needed per base portion.
     */
    public boolean tryMixture(Player player, ItemStack stack) {

        if (this.level == null) return false;

        List<RecipeHolder<CauldronMixtureRecipe>> recipes = this.level.getRecipeManager().getAllRecipesFor(CoreRecipes.MIXTURE_RECIPE.get());

        for (RecipeHolder<CauldronMixtureRecipe> r : recipes) {

            CauldronMixtureRecipe recipe = r.value();

            FluidStack currentFluid = this.fluidTank.getFluid();

            if (!currentFluid.isEmpty() && recipe.getBaseFluidInput().test(currentFluid)) {

                // An item that fails this recipe moves on to the next one, even though the fluid
                // matched.
                if (!recipe.getIngredient().test(stack)) continue;

                int currentAmountInCauldron = currentFluid.getAmount();
                int baseRecipeFluidAmount = recipe.getBaseFluidInput().amount();

                // Example: with a 250 mB base, 700 mB sends the invalid amount message with 250
                // and ends the interaction without consuming anything.
                if(currentAmountInCauldron % baseRecipeFluidAmount != 0) {

                    sendHotbarMessage(player, "action_bar.jsg_core.cauldron_invalid_fluid_amount", baseRecipeFluidAmount);

                    return true;
                }

                // Example: 750 mB with a 250 mB base needs 3 items.
                int requiredItemCount = currentAmountInCauldron / baseRecipeFluidAmount;

                if (requiredItemCount <= 0) continue;

                if (stack.getCount() >= requiredItemCount) {

                    FluidStack resultFluid = recipe.getResultFluid();
                    if(resultFluid.isEmpty()) continue;

                    stack.shrink(requiredItemCount);

                    // The result scales per portion: 3 items times a 200 mB result gives 600 mB,
                    // which replaces the old fluid outright.
                    int finalAmount = requiredItemCount * resultFluid.getAmount();

                    this.fluidTank.setFluid(new FluidStack(resultFluid.getFluid(), finalAmount));

                    // After setFluid, the entity is marked dirty and synced here directly, in the
                    // same way the tank's change hook does.
                    this.setChanged();

                    if (!this.level.isClientSide) {
                        BlockState state = this.getBlockState();
                        this.level.sendBlockUpdated(this.worldPosition, state, state, Block.UPDATE_ALL);
                    }

                    playCraftSound();

                    // The new fluid can change the light level, so the block state is refreshed.
                    updateHeatState(this.getBlockState());

                } else {

                        // Example: 3 items needed and 1 held reports 2 missing, and nothing is
                        // consumed.
                        int missingCount = requiredItemCount - stack.getCount();
                        sendHotbarMessage(player, "action_bar.jsg_core.cauldron_missing_materials", missingCount);

                }

                return true;
            }
        }

        return false;
    }

    /**
     * A stack qualifies when it matches and holds at least the recipe count, or when the player is
     * in creative mode. Creative mode also keeps the stack from shrinking.
     */
    public boolean tryBathing(Player player, ItemStack stack) {

        if(this.level == null) return false;

        List<RecipeHolder<CauldronBathingRecipe>> recipes = this.level.getRecipeManager().getAllRecipesFor(CoreRecipes.BATHING_RECIPE.get());

        for (RecipeHolder<CauldronBathingRecipe> r : recipes) {

            CauldronBathingRecipe recipe = r.value();

            if(recipe.getIngredient().test(stack) && (stack.getCount() >= recipe.getIngredient().count() || player.getAbilities().instabuild)) {

                FluidStack currentFluid = this.fluidTank.getFluid();
                // An empty tank skips this recipe instead of ending the scan.
                if(currentFluid.isEmpty()) continue;

                SizedFluidIngredient bathingFluid = recipe.getBathingFluid();

                // Only a tank of the bathing fluid shows the low fluid message; another fluid
                // leaves the later recipes to be tried.
                if(bathingFluid.test(currentFluid) && currentFluid.getAmount() < bathingFluid.amount()) {

                    sendHotbarMessage(player, "action_bar.jsg_core.cauldron_bath_low_fluid", bathingFluid.amount());

                    return true;
                }

                if(bathingFluid.test(currentFluid)) {

                    if (!player.getAbilities().instabuild) {
                        stack.shrink(recipe.getIngredient().count());
                    }

                    // The result is copied and resized to the output count. It goes to the
                    // inventory, or is dropped at the player when add reports failure.
                    ItemStack resultOutput = recipe.getResultItemStack().copy();
                    resultOutput.setCount(recipe.getOutputCount());

                    if (!player.getInventory().add(resultOutput)) {
                        player.drop(resultOutput, false);
                    }

                    // nextFloat lies in [0, 1), so the fluid drains unless the roll falls below
                    // the fluidless chance. A chance of 0 always drains, 1 never does, and 0.25
                    // keeps the fluid about one time in four.
                    if (level.getRandom().nextFloat() >= recipe.getFluidlessChance()) {
                        this.fluidTank.drain(bathingFluid.amount(), IFluidHandler.FluidAction.EXECUTE);
                    }

                    playCraftSound();

                    updateHeatState(this.getBlockState());

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The held item picks one of two paths. A water bottle or a tagged coolant takes the nugget
     * path, which uses a single 10 mB recipe. Any other item must serve as cooling for a recipe
     * that accepts the tank's fluid.
     */
    public boolean tryCasting(Player player, ItemStack stack, InteractionHand hand) {

        if(this.level == null) return false;

        FluidStack currentFluid = this.fluidTank.getFluid();
        if(currentFluid.isEmpty()) return false;

        boolean isWaterBottle = PotionUtils.potionMatch(stack, Potions.WATER);
        boolean isCustomCoolant = stack.is(CoreItemTags.COOLANT_FOR_NUGGETS);

        if(!(isWaterBottle || isCustomCoolant)) {

            List<RecipeHolder<CauldronCastingRecipe>> allCastingRecipes = this.level.getRecipeManager().getAllRecipesFor(CoreRecipes.CASTING_RECIPE.get());
            List<CauldronCastingRecipe> validRecipes = new ArrayList<>();

            for (RecipeHolder<CauldronCastingRecipe> r : allCastingRecipes) {

                if (r.value().getInputFluid().test(currentFluid)) {

                    validRecipes.add(r.value());
                }
            }

            if(validRecipes.isEmpty()) return false;

            // Largest fluid cost first
            validRecipes.sort(Comparator.comparingInt((CauldronCastingRecipe r) -> r.getInputFluid().amount()).reversed());

            boolean isPlayerCrouching = player.isCrouching();
            boolean coolingValid = false;
            boolean shouldShrinkItem = false;

            // The scan stops at the first recipe, costliest first, that accepts the held item as
            // item cooling or as a container holding at least one bucket of an accepted fluid.
            // Crafting below then draws on all valid recipes, not only the one whose cooling
            // matched.
            for (CauldronCastingRecipe recipe : validRecipes) {

                CauldronCastingRecipe.Cooling cooling = recipe.getCooling();
                Optional<Ingredient> itemCooling = cooling.itemCooling();
                Optional<FluidIngredient> fluidCooling = cooling.fluidCooling();

                if (itemCooling.isPresent() && itemCooling.get().test(stack)) {

                    coolingValid = true;
                    shouldShrinkItem = true;
                    break;
                }

                if (fluidCooling.isPresent()) {

                    IFluidHandlerItem fluidHandler = stack.getCapability(Capabilities.FluidHandler.ITEM);
                    if (fluidHandler != null) {

                        // Only the container's first tank is read.
                        FluidStack fluidInContainer = fluidHandler.getFluidInTank(0);
                        if (fluidCooling.get().test(fluidInContainer) && fluidInContainer.getAmount() >= FluidType.BUCKET_VOLUME) {

                            coolingValid = true;
                            break;
                        }
                    }
                }
            }

            // Without a cooling match the interaction is unhandled and nothing is drained.
            if(!coolingValid) return false;

            boolean anyCrafted = false;

            // Crouching casts a single piece, the costliest one the tank can pay for. Otherwise
            // pieces are cast repeatedly, each time the costliest that still fits, until the tank
            // is empty or nothing fits.
            if(isPlayerCrouching) {

                for (CauldronCastingRecipe recipe : validRecipes) {

                    if(currentFluid.getAmount() >= recipe.getInputFluid().amount()) {

                        this.fluidTank.drain(recipe.getInputFluid().amount(), IFluidHandler.FluidAction.EXECUTE);
                        ItemHandlerHelper.giveItemToPlayer(player, recipe.getResultItemStack().copy());
                        anyCrafted = true;
                        break;
                    }
                }
            } else {

                // Example: with recipes costing 1000, 90 and 10 mB and 190 mB in the tank, this
                // casts 90, then 90, then 10, leaving the tank empty.
                while (!this.fluidTank.getFluid().isEmpty()) {

                    currentFluid = this.fluidTank.getFluid();
                    boolean pieceCrafted = false;

                    for (CauldronCastingRecipe recipe : validRecipes) {

                        if (currentFluid.getAmount() >= recipe.getInputFluid().amount()) {

                            this.fluidTank.drain(recipe.getInputFluid().amount(), IFluidHandler.FluidAction.EXECUTE);

                            ItemHandlerHelper.giveItemToPlayer(player, recipe.getResultItemStack().copy());

                            anyCrafted = true;
                            pieceCrafted = true;
                            break;
                        }
                    }

                    // Fluid below every recipe's cost stays in the tank.
                    if (!pieceCrafted) break;
                }
            }

            // The coolant is used once per interaction however many pieces were cast. Item cooling
            // loses one item; a fluid container loses one bucket and is replaced in hand by the
            // container the handler returns.
            if (anyCrafted) {

                if(shouldShrinkItem) {

                    stack.shrink(1);
                } else {

                    IFluidHandlerItem fluidHandler = stack.getCapability(Capabilities.FluidHandler.ITEM);
                    if (fluidHandler != null) {

                        fluidHandler.drain(FluidType.BUCKET_VOLUME, IFluidHandler.FluidAction.EXECUTE);
                        player.setItemInHand(hand, fluidHandler.getContainer());
                    }
                }

                playCraftSound();
                updateHeatState(this.getBlockState());
                return true;
            }

            return false;
        } else {

            // The nugget path needs at least 10 mB and a recipe costing exactly 10 mB of this
            // fluid. The first such recipe found is used.
            if(currentFluid.getAmount() >= 10) {

                List<RecipeHolder<CauldronCastingRecipe>> castingRecipes = this.level.getRecipeManager().getAllRecipesFor(CoreRecipes.CASTING_RECIPE.get());
                ItemStack castingItemOutput = ItemStack.EMPTY;

                for (RecipeHolder<CauldronCastingRecipe> r : castingRecipes) {

                    if (r.value().getInputFluid().amount() == 10 && r.value().getInputFluid().test(currentFluid)) {

                        castingItemOutput = r.value().getResultItemStack().copy();
                        break;
                    }
                }

                if(!castingItemOutput.isEmpty()) {

                    // The remainder is read before shrinking, because shrinking can empty the
                    // stack. It is given to the player along with the cast item.
                    ItemStack craftRemainder = stack.getCraftingRemainingItem();

                    stack.shrink(1);

                    if(!craftRemainder.isEmpty()) {
                        ItemHandlerHelper.giveItemToPlayer(player, craftRemainder);
                    }

                    ItemHandlerHelper.giveItemToPlayer(player, castingItemOutput);
                    this.fluidTank.drain(10, IFluidHandler.FluidAction.EXECUTE);

                    playCraftSound();
                    updateHeatState(this.getBlockState());

                    return true;
                }

                return false;
            }

            return false;
        }
    }

    /**
     * Messages go to the action bar rather than chat, and only from the server side.
     */
    private void sendHotbarMessage(Player player, String translationKey, Object... args) {

        if (this.level == null || this.level.isClientSide) return;

        player.displayClientMessage(Component.translatable(translationKey, args), true);
    }

    /**
     * The packet carries getUpdateTag's contents, so clients receive the tank along with the base
     * data.
     */
    @Override
    public @Nullable ClientboundBlockEntityDataPacket getUpdatePacket() {

        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public @NotNull
    @ParametersAreNonnullByDefault CompoundTag getUpdateTag(HolderLookup.Provider registries) {

        // The tank is added under the same FluidTank key that loadAdditional reads.
        CompoundTag tag = super.getUpdateTag(registries);

        CompoundTag tankTag = new CompoundTag();
        this.fluidTank.writeToNBT(registries, tankTag);
        tag.put("FluidTank", tankTag);

        return tag;
    }

    /**
     * Every side, including a null side, exposes the same tank.
     */
    @Override
    public IFluidHandler getFluidHandler(@Nullable Direction direction) {

        return this.fluidTank;
    }

}
