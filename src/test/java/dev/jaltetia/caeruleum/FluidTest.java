/*
 * Tests of the caeruleum fluid through NeoForge fluid handlers and Create's spout: the ice source
 * block as an endless tank, the bottle's item handler, the links between fluid, fluid type, bucket
 * and block, client render settings, and spout filling of food. The caeruleum helper builds a
 * FluidStack of the source fluid, used both as a drain request and as the spout's tank.
 */
package dev.jaltetia.caeruleum;

import com.simibubi.create.content.fluids.spout.*;
import dev.jaltetia.caeruleum.registry.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.extensions.common.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.*;
import org.junit.jupiter.api.*;

import static net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.*;
import static org.junit.jupiter.api.Assertions.*;

class FluidTest extends GameBase {
    private static FluidStack caeruleum(int amount) {
        return new FluidStack(ModFluids.CAERULEUM_SOURCE.get(), amount);
    }

    @Test
    void iceSourceIsAnEndlessCaeruleumTank() {
        BlockPos pos = new BlockPos(3, 64, 3);
        game.server.overworld.setBlockAndUpdate(pos, Caeruleum.CAERULEUM_ICE_SOURCE.get().defaultBlockState());
        assertEquals(15, game.server.overworld.getBlockState(pos).getLightEmission());
        // The null argument is the side context; a handler must be found without one.
        IFluidHandler tank = game.server.overworld.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
        // The tank reports Integer.MAX_VALUE and never runs down: each of the three drains, two of
        // them a million mB, comes back whole.
        assertEquals(Integer.MAX_VALUE, tank.getFluidInTank(0).getAmount());
        for (int amount : new int[] {1000, 1_000_000, 1_000_000}) {
            FluidStack drained = tank.drain(caeruleum(amount), EXECUTE);
            assertTrue(drained.is(ModFluids.CAERULEUM_SOURCE.get()) && drained.getAmount() == amount);
        }
        // It gives out only caeruleum and accepts no fill.
        assertTrue(tank.drain(new FluidStack(Fluids.WATER, 1000), EXECUTE).isEmpty());
        assertEquals(0, tank.fill(caeruleum(1000), EXECUTE));
    }

    @Test
    void bottleDrainsWholeOrNotAtAll() {
        IFluidHandlerItem bottle = ModItems.CAERULEUM_BOTTLE.toStack().getCapability(Capabilities.FluidHandler.ITEM);
        assertEquals(250, bottle.getFluidInTank(0).getAmount());
        // A simulated drain of all 250 mB succeeds without emptying the bottle.
        assertEquals(250, bottle.drain(250, SIMULATE).getAmount());
        // The bottle gives all or nothing, so 100 mB returns empty, as does a request for water.
        assertTrue(bottle.drain(100, EXECUTE).isEmpty());
        assertTrue(bottle.drain(new FluidStack(Fluids.WATER, 250), EXECUTE).isEmpty());
        assertTrue(bottle.getContainer().is(ModItems.CAERULEUM_BOTTLE.get()));
        assertEquals(0, bottle.fill(caeruleum(250), EXECUTE));
        // A request for 1000 mB takes the full 250 and turns the container into an empty glass
        // bottle.
        assertEquals(250, bottle.drain(caeruleum(1000), EXECUTE).getAmount());
        assertTrue(bottle.getContainer().is(Items.GLASS_BOTTLE));
    }

    @Test
    void fluidBucketAndBlockLinkUp() {
        BucketItem bucket = ModItems.CAERULEUM_BUCKET.get();
        assertSame(ModFluids.CAERULEUM_SOURCE.get(), bucket.content);
        // The bucket stacks to 1 and leaves an empty bucket behind when used in crafting.
        assertTrue(bucket.getMaxStackSize() == 1 && bucket.getCraftingRemainingItem() == Items.BUCKET);
        BlockPos pos = new BlockPos(0, 64, 0);
        bucket.emptyContents(game.server.overworld, pos);
        assertSame(ModFluids.CAERULEUM_BLOCK.get(), game.server.overworld.getBlockState(pos).getBlock());
        assertFalse(game.server.overworld.getBlockState(pos).hasLootTable());
        // The source and flowing fluids share one fluid type, place the same block and fill the
        // same bucket.
        for (BaseFlowingFluid fluid : new BaseFlowingFluid[] {ModFluids.CAERULEUM_SOURCE.get(), ModFluids.CAERULEUM_FLOWING.get()}) {
            assertSame(ModFluidTypes.CAERULEUM_FLUID_TYPE.get(), fluid.getFluidType());
            assertSame(ModFluids.CAERULEUM_BLOCK.get(), fluid.createLegacyBlock().getBlock());
            assertSame(bucket, fluid.getBucket());
        }
        assertEquals("block.caeruleum.caeruleum", ModFluidTypes.CAERULEUM_FLUID_TYPE.get().getDescriptionId());
        IClientFluidTypeExtensions client = IClientFluidTypeExtensions.of(ModFluidTypes.CAERULEUM_FLUID_TYPE.get());
        // Rendering reuses the vanilla water textures, tinted by a fixed colour.
        assertEquals(ResourceLocation.withDefaultNamespace("block/water_still"), client.getStillTexture());
        assertEquals(ResourceLocation.withDefaultNamespace("block/water_flow"), client.getFlowingTexture());
        assertEquals(0xFF0A3DFF, client.getTintColor());
    }

    @Test
    void spoutFillsFoodWithCaeruleumFiftyAtATime() {
        var level = game.server.overworld;
        FluidStack tank = caeruleum(1000);
        ItemStack bread = new ItemStack(Items.BREAD, 3);
        // The spout takes 50 mB per pass on food; the first fill moves one bread off the stack of
        // three.
        assertEquals(50, FillingBySpout.getRequiredAmountForItem(level, bread, tank));
        ItemStack filled = FillingBySpout.fillItem(level, 50, bread, tank);
        assertEquals(2, bread.getCount());
        // Each pass adds 50 to the component, checked at 50, 100, 150 and 200, until the fifth
        // pass reaches 250 and the food accepts no more.
        for (int amount = 50; amount < 250; amount += 50) {
            assertEquals(amount, filled.getOrDefault(ModDataComponents.CAERULEUM_AMOUNT_MB, 0));
            assertTrue(FillingBySpout.canItemBeFilled(level, filled));
            filled = FillingBySpout.fillItem(level, 50, filled, tank);
        }
        assertEquals(250, filled.getOrDefault(ModDataComponents.CAERULEUM_AMOUNT_MB, 0));
        assertFalse(FillingBySpout.canItemBeFilled(level, filled));
        // Five fills of 50 mB used 250 of the 1000 mB tank.
        assertEquals(750, tank.getAmount());

        FluidStack water = new FluidStack(Fluids.WATER, 1000);
        // -1 means the spout cannot fill: water into bread, or caeruleum into a glass bottle;
        // filling with water returns an empty stack.
        assertEquals(-1, FillingBySpout.getRequiredAmountForItem(level, bread, water));
        assertTrue(FillingBySpout.fillItem(level, 50, bread, water).isEmpty());
        assertFalse(FillingBySpout.canItemBeFilled(level, new ItemStack(Items.GLASS_BOTTLE)));
        assertEquals(-1, FillingBySpout.getRequiredAmountForItem(level, new ItemStack(Items.GLASS_BOTTLE), tank));
    }
}
