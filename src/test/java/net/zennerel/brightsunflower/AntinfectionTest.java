/*
 * Tests cleansing of infection blocks inside sunflower plains: one placed by a player is swapped
 * at once for f_50440_ under a sunflower, while a row set without updates waits for a neighbouring
 * change and is then cleansed over several ticks.
 */
package net.zennerel.brightsunflower;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.junit.jupiter.api.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

class AntinfectionTest extends ModTest {
	@Test
	void placedInfectionIsReplacedAtOnceOnlyInSunflowerPlains() {
		sunflowerPlains(-16, -16, 15, 15);
		Player player = spawn(EntityType.PLAYER, 0.5, 0.5);
		List<Block> infection = List.of(Blocks.f_220855_, Blocks.f_220857_, Blocks.f_220858_, Blocks.f_50195_, Blocks.f_50599_, MOD_BLOCK);
		for (int i = 0; i < infection.size(); i++) {
			player.placeBlock(new BlockPos(2 * i, 64, 0), infection.get(i).m_49966_());
			assertBlock(Blocks.f_50440_, 2 * i, 64, 0);
			// The lower half is the default state; the upper half differs from it only in the HALF
			// property.
			assertEquals(Blocks.f_50355_.m_49966_(), level.m_8055_(new BlockPos(2 * i, 65, 0)));
			assertEquals(Blocks.f_50355_.m_49966_().m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER), level.m_8055_(new BlockPos(2 * i, 66, 0)));
		}
		// With y 66 taken there is no room for the upper half, so the ground is swapped but
		// nothing grows.
		level.m_7731_(new BlockPos(0, 66, 4), Blocks.f_50493_.m_49966_(), 2);
		player.placeBlock(new BlockPos(0, 64, 4), Blocks.f_220855_.m_49966_());
		assertBlock(Blocks.f_50440_, 0, 64, 4);
		assertBlock(Blocks.f_50016_, 0, 65, 4);
		// A vein is removed, not swapped for ground.
		player.placeBlock(new BlockPos(0, 64, 8), Blocks.SCULK_VEIN.m_49966_());
		assertBlock(Blocks.f_50016_, 0, 64, 8);
		// z 40 lies outside the biome box, so nothing changes.
		player.placeBlock(new BlockPos(0, 64, 40), Blocks.f_220855_.m_49966_());
		assertBlock(Blocks.f_220855_, 0, 64, 40);
	}

	@Test
	void infectionNextToAChangeIsCleansedThroughTheQueue() {
		sunflowerPlains(-8, -8, 207, 7);
		for (int x = 0; x < 200; x++)
			level.m_7731_(new BlockPos(x, 64, 0), Blocks.f_220855_.m_49966_(), 2);
		level.m_7731_(new BlockPos(-1, 64, 0), Blocks.f_50493_.m_49966_(), 2);
		// Flag 2 gives no neighbour updates, while flag 3 does, so this clearing at the row's end
		// is what starts the cleansing.
		level.m_7731_(new BlockPos(-1, 64, 0), Blocks.f_50016_.m_49966_(), 3);
		assertBlock(Blocks.f_220855_, 0, 64, 0);
		List<Integer> perTick = new ArrayList<>();
		// Each pass ticks once and records how many more blocks turned to f_50440_; it ends at 200
		// or after 10 ticks.
		for (int cleansed = 0; cleansed < 200 && perTick.size() < 10; cleansed += perTick.get(perTick.size() - 1)) {
			server.tick();
			int now = 0;
			for (int x = 0; x < 200; x++)
				now += level.m_8055_(new BlockPos(x, 64, 0)).m_60713_(Blocks.f_50440_) ? 1 : 0;
			perTick.add(now - cleansed);
		}
		// For example, 128 then 72 passes.
		assertTrue(perTick.size() >= 2 && perTick.stream().allMatch(n -> n <= 128) && perTick.stream().mapToInt(n -> n).sum() == 200, perTick::toString);
	}

	private void assertBlock(Block block, int x, int y, int z) {
		assertSame(block, level.m_8055_(new BlockPos(x, y, z)).m_60734_());
	}
}
