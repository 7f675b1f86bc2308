/*
 * On every living death, finds the first non-air block at or below the dead entity's block
 * position and may grow a sunflower on it. A sunflower is placed only when that ground is one of
 * four accepted blocks with two air blocks above it. The ground's biome must also match
 * Biomes.f_48176_, or the responsible entity's type must be registered under the youkaishomecoming
 * namespace.
 */
package net.zennerel.brightsunflower.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "bright_sunflower")
public class SunflowerbiomexpanProcedure {
	@SubscribeEvent
	public static void onLivingDeath(LivingDeathEvent event) {
		Entity entity = event.getEntity();
		Level level = entity.m_9236_();
		BlockPos deathPos = entity.m_20183_();
		// A null result means the column is air all the way down, and the event is ignored.
		BlockPos groundPos = findGround(level, deathPos);
		if (groundPos == null) return;
		BlockState belowState = level.m_8055_(groundPos);
		// Both blocks the sunflower will fill must be air, at one and two above the ground.
		boolean canPlant =
				(belowState.m_60713_(Blocks.f_50440_)
						|| belowState.m_60713_(Blocks.f_50493_)
						|| belowState.m_60713_(Blocks.f_50546_)
						|| belowState.m_60713_(Blocks.f_152549_))
						&& level.m_8055_(groundPos.m_7494_()).m_60795_()
						&& level.m_8055_(groundPos.m_6630_(2)).m_60795_();

		boolean isSunflowerPlains = level.m_204166_(groundPos)
				.m_203565_(Biomes.f_48176_);

		boolean isYoukaiHomecoming = false;
		// With no responsible entity, only the biome test can allow planting.
		if (event.getSource().m_7639_() != null) {
			ResourceLocation mobId =
					ForgeRegistries.ENTITY_TYPES.getKey(event.getSource().m_7639_().m_6095_());
			isYoukaiHomecoming = mobId != null && mobId.m_135827_().equals("youkaishomecoming");
		}

		if (isSunflowerPlains || isYoukaiHomecoming) {
			BlockPos plantPos = groundPos.m_7494_();

			// The plant check is only tested after a trigger matches, and failing it places
			// nothing.
			if (!canPlant) {
				return;
			}

			// The lower block uses the default state, and the upper block explicitly sets the
			// UPPER half.
			level.m_7731_(plantPos,
					Blocks.f_50355_.m_49966_(), 3);
			level.m_7731_(plantPos.m_7494_(),
					Blocks.f_50355_.m_49966_()
							.m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER), 3);
		}
	}

	/**
	 * Returns the mutable position itself at the first non-air block. The loop stops above the
	 * world's minimum height, so that bottom row is never tested.
	 */
	private static BlockPos findGround(Level level, BlockPos origin) {
		BlockPos.MutableBlockPos mutable = origin.m_122032_();
		while (mutable.m_123342_() > level.m_141937_()) {
			if (!level.m_8055_(mutable).m_60795_()) return mutable;
			mutable.m_122184_(0, -1, 0);
		}
		return null;
	}
}
