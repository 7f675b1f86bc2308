// Stand-in for Minecraft's Level: block states and 4×4×4 biome cells kept in maps, entities in a list.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.level.BlockEvent;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.<Level>createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
	public final RandomSource f_46441_ = RandomSource.create();
	public final List<Entity> entities = new ArrayList<>();
	public final List<SoundEvent> playedSounds = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, ResourceKey<Biome>> biomes = new HashMap<>();
	private final MinecraftServer server;

	protected Level(MinecraftServer server) {
		this.server = server;
	}

	/**
	 * Always a server level in this stub; Minecraft's Level answers from its client-side flag.
	 */
	public boolean m_5776_() {
		return false;
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	/**
	 * Fixed overworld limits in this stub; Minecraft reads them from the dimension type.
	 */
	public int m_141937_() {
		return -64;
	}

	public int m_151558_() {
		return 320;
	}

	public boolean m_46749_(BlockPos pos) {
		return pos.m_123342_() >= m_141937_() && pos.m_123342_() < m_151558_();
	}

	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	/** Sets a block; with flag 1 its six neighbours are notified. */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (!m_46749_(pos) || m_8055_(pos).equals(state))
			return false;
		pos = pos.immutable();
		if (state.m_60795_())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		if ((flags & 1) != 0)
			MinecraftForge.EVENT_BUS.post(new BlockEvent.NeighborNotifyEvent(this, pos, state, EnumSet.allOf(Direction.class), false));
		return true;
	}

	public Holder<Biome> m_204166_(BlockPos pos) {
		// Maps a block straight to its 4×4×4 cell; Minecraft's biome manager blends neighbouring
		// cells with a seeded offset.
		BlockPos cell = new BlockPos(pos.m_123341_() >> 2 << 2, pos.m_123342_() >> 2 << 2, pos.m_123343_() >> 2 << 2);
		return new Holder.Reference<>(biomes.getOrDefault(cell, Biomes.PLAINS));
	}

	/** Every 4×4×4 cell whose corner lies between from and to takes the biome; returns how many cells. */
	public int fillBiome(BlockPos from, BlockPos to, ResourceKey<Biome> biome) {
		int cells = 0;
		for (int x = from.m_123341_() >> 2 << 2; x <= to.m_123341_(); x += 4)
			for (int y = from.m_123342_() >> 2 << 2; y <= to.m_123342_(); y += 4)
				for (int z = from.m_123343_() >> 2 << 2; z <= to.m_123343_(); z += 4, cells++)
					biomes.put(new BlockPos(x, y, z), biome);
		return cells;
	}

	/** One above the highest block that blocks motion, the bottom of the world when none. */
	public int m_6924_(Heightmap.Types type, int x, int z) {
		// Ignores the heightmap type; Minecraft reads the chosen heightmap.
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, m_151558_() - 1, z);
		for (; pos.m_123342_() >= m_141937_(); pos.m_122184_(0, -1, 0))
			if (m_8055_(pos).m_60734_().solid)
				return pos.m_123342_() + 1;
		return m_141937_();
	}

	public boolean m_7967_(Entity entity) {
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
			return false;
		entities.add(entity);
		return true;
	}

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20191_().intersects(box) && predicate.test(e)).toList();
	}

	/**
	 * Records the sound instead of sending it to nearby players as Minecraft does.
	 */
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playedSounds.add(sound);
	}

	/** A client's own sound: a server level plays nothing. */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	/** Ticks every entity still in the level. */
	public void tick() {
		for (Entity entity : List.copyOf(entities))
			if (entities.contains(entity))
				entity.tick();
	}
}
