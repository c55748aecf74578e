/*
 * JUnit tests of the addiction simulation inside a booted game: doses from eaten items, per-tick
 * decay, movement modifiers, nausea and dropped items in withdrawal, the craving swap, saving, and
 * syncing to the client's copy. The decay checks use half-lives of 6000 ticks for intoxination and
 * 24000 for exposure. Each test sets the server player's values with setAddiction, runs server
 * ticks, then reads the server data, the player's attributes or the client player's copy.
 */
package dev.jaltetia.caeruleum;

import java.util.*;

import dev.jaltetia.caeruleum.addiction.*;
import dev.jaltetia.caeruleum.registry.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

import static dev.jaltetia.caeruleum.addiction.AddictionSimulation.*;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

class AddictionTest extends GameBase {
    /**
     * Final movement speed after modifiers; the asserts compare it with the base 0.1.
     */
    private double speed() {
        return player.getAttributes().getInstance(Attributes.MOVEMENT_SPEED).getValue();
    }

    /**
     * The client player's attachment, which holds only what the server last pushed.
     */
    private AddictionParams clientCopy() {
        return game.player.getData(ModDataAttachments.ADDICTION);
    }

    @Test
    void drinkingABottleClearsEffectsDosesAndGrantsTheAdvancement() {
        player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 100, 0));
        // consume runs 32 ticks with the bottle in hand; its 250 mB gives intoxination 250 and, at
        // the default gain of 0.4, exposure 250 × 0.4 = 100.
        consume(ModItems.CAERULEUM_BOTTLE.toStack());
        assertEquals(250, addiction().intoxination);
        assertEquals(100, addiction().exposure, 1e-9);
        assertTrue(player.getItemInHand(MAIN_HAND).is(Items.GLASS_BOTTLE));
        // Taking the dose also clears the nausea added above.
        assertFalse(player.hasEffect(MobEffects.CONFUSION));
        assertEquals(Set.of(ResourceLocation.fromNamespaceAndPath("caeruleum", "consume_caeruleum")), player.advancements);
    }

    @Test
    void foodDosesByTheAmountItCarries() {
        // Plain bread carries no amount component, so it doses nothing and grants no advancement.
        consume(new ItemStack(Items.BREAD));
        assertEquals(0, addiction().intoxination);
        assertTrue(player.advancements.isEmpty());
        ItemStack bread = new ItemStack(Items.BREAD);
        bread.set(ModDataComponents.CAERULEUM_AMOUNT_MB, 100);
        consume(bread);
        assertEquals(100, addiction().intoxination);
        consume(ModItems.SOLDIFIED_CAERULEUM.toStack());
        // The earlier 100 decays over the 32 ticks spent eating the solid item before its 250 is
        // added: 100 × 0.5^(32/6000) ≈ 99.63, so about 349.63.
        assertEquals(100 * Math.pow(0.5, 32 / 6000.0) + 250, addiction().intoxination, 1e-9);
    }

    @Test
    void ticksDecayTheValuesAndApplyThenRemoveTheModifiers() {
        setAddiction(250, 100);
        serverTicks(100);
        // After 100 ticks: 250 × 0.5^(100/6000) ≈ 247.13 and 100 × 0.5^(100/24000) ≈ 99.71.
        assertEquals(250 * Math.pow(0.5, 100 / 6000.0), addiction().intoxination, 1e-9);
        assertEquals(100 * Math.pow(0.5, 100 / 24000.0), addiction().exposure, 1e-9);
        // While high, speed is the base 0.1 scaled by 1 + getHigh; sneaking speed is only required
        // to fall below 0.3.
        assertEquals(0.1 * (1 + getHigh(addiction())), speed(), 1e-12);
        assertTrue(player.getAttributes().getInstance(Attributes.SNEAKING_SPEED).getValue() < 0.3);
        assertEquals(addiction().intoxination, clientCopy().intoxination);
        // Message index 99 must begin with the intoxination after the 100th tick, printed to four
        // decimals.
        assertTrue(player.messages.get(99).startsWith(String.format("[action bar] INTOX: %.4f", addiction().intoxination)));

        setAddiction(0, 100);
        serverTicks(1);
        // No intoxination with exposure near 100 means withdrawal, which replaces the high and
        // slows the player by the factor 1 − squash(withdrawal).
        assertEquals(0.1 * (1 - squash(getWithdrawal(addiction()))), speed(), 1e-12);
        setAddiction(0.005, 0.005);
        serverTicks(1);
        // Values this small leave no modifier at all, so speed is exactly 0.1 again.
        assertEquals(0.1, speed());
    }

    @Test
    void strongWithdrawalBringsNauseaAndDropsHeldItems() {
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.BREAD, 10));
        player.setItemInHand(OFF_HAND, new ItemStack(Items.BREAD, 10));
        setAddiction(0, 1e6);
        serverTicks(1);
        // Exposure 1e6 with no intoxination makes withdrawal strong enough that one tick brings
        // both nausea and a drop.
        assertTrue(player.hasEffect(MobEffects.CONFUSION));
        ItemEntity dropped = (ItemEntity) game.server.overworld.getEntities(player, AABB.ofSize(player.position(), 1, 1, 1)).get(0);
        // The 20 pieces of bread must add up across both hands and the one item entity found
        // beside the player, so the drop neither loses nor copies items.
        assertEquals(20, player.getItemInHand(MAIN_HAND).getCount() + player.getItemInHand(OFF_HAND).getCount() + dropped.getItem().getCount());
    }

    @Test
    void cravingSwapsACaeruleumStackIntoTheHandOnlyInWithdrawal() {
        Inventory inventory = player.getInventory();
        inventory.setItem(0, new ItemStack(Items.POTION));
        inventory.setItem(35, ModItems.CAERULEUM_BOTTLE.toStack());
        player.startUsingItem(MAIN_HAND);
        // With no addiction, starting to use the potion swaps nothing in.
        assertTrue(inventory.getItem(0).is(Items.POTION));

        // Once in withdrawal, starting to use the potion trades it with the bottle in slot 35.
        setAddiction(0, 1e6);
        player.startUsingItem(MAIN_HAND);
        assertTrue(inventory.getItem(35).is(Items.POTION));
        // The hand already holds caeruleum now, so the solid stack in slot 35 is left where it is.
        inventory.setItem(35, ModItems.SOLDIFIED_CAERULEUM.toStack());
        player.startUsingItem(MAIN_HAND);
        assertTrue(inventory.getItem(0).is(ModItems.CAERULEUM_BOTTLE.get()));

        // With slot 35 emptied, no caeruleum is left to swap in, so the held bread stays.
        inventory.setItem(0, new ItemStack(Items.BREAD));
        inventory.setItem(35, ItemStack.EMPTY);
        player.startUsingItem(MAIN_HAND);
        assertTrue(inventory.getItem(0).is(Items.BREAD));
    }

    @Test
    void addictionIsSavedWithThePlayerAndTheCooldownIsNot() {
        setAddiction(250, 100);
        serverTicks(1);
        player.setData(ModDataAttachments.ICE_SHOT_COOLDOWN, 77);
        Map<String, Object> saved = player.saveAttachments();
        // Only the addiction attachment is written, under caeruleum:addiction with keys intox and
        // exposure; the cooldown of 77 set above leaves no entry.
        assertEquals(Map.of("caeruleum:addiction", Map.of("intox", addiction().intoxination, "exposure", addiction().exposure)), saved);

        ServerPlayer loaded = game.server.newPlayer();
        loaded.loadAttachments(saved);
        AddictionParams params = loaded.getData(ModDataAttachments.ADDICTION);
        assertEquals(addiction().exposure, params.exposure);
        // The high and withdrawal flags and lastSentIntox are not loaded, so they start from
        // defaults and are set again by ticking.
        assertFalse(params.high || params.withdrawal || params.lastSentIntox != 0);
        // A saved entry with no keys loads as defaults, giving intoxination 0.
        loaded.loadAttachments(Map.of("caeruleum:addiction", Map.of()));
        assertEquals(0, loaded.getData(ModDataAttachments.ADDICTION).intoxination);
    }

    @Test
    void highWithdrawalAndSquashAtKnownPoints() {
        assertEquals(1, getHigh(new AddictionParams(250, 100)), 1e-12);
        assertEquals(4, getWithdrawal(new AddictionParams(0, 100)), 1e-12);
        assertEquals(0, getWithdrawal(new AddictionParams(250, 100)));
        assertEquals(0.75, squash(2), 1e-12);
    }

    @Test
    void tinyValuesSnapToZeroAndOnlyMovesPastOneHundredthArePushed() {
        // In one tick 0.009 intoxination is snapped to 0, while exposure 0.02 only decays to 0.02
        // × 0.5^(1/24000) and is pushed to the client.
        setAddiction(0.009, 0.02);
        serverTicks(1);
        assertEquals(0, addiction().intoxination);
        double pushed = clientCopy().exposure;
        assertEquals(0.02 * Math.pow(0.5, 1 / 24000.0), pushed, 1e-12);
        // A move of 0.005 stays under the one-hundredth step, so the client keeps the old value.
        addiction().exposure += 0.005;
        serverTicks(1);
        assertEquals(pushed, clientCopy().exposure);
        // A move of 0.02 passes the step, so the client gets the new value.
        addiction().exposure += 0.02;
        serverTicks(1);
        assertEquals(addiction().exposure, clientCopy().exposure);
    }
}
