package dev.jaltetia.caeruleum.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * Block of the endless caeruleum source; every placed block carries a CaeruleumIceSourceBlockEntity,
 * which is its fluid handler.
 */
public class CaeruleumIceSourceBlock extends Block implements EntityBlock {
    public CaeruleumIceSourceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new CaeruleumIceSourceBlockEntity(pos, state);
    }
}
