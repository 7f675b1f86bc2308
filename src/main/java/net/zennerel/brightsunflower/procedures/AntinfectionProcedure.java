/*
 * Converts target blocks found in sunflower-plains biomes on the server. Blocks an entity places
 * are converted at once, while target blocks beside a neighbour notification go onto the static
 * QUEUE, which the end-of-tick handler drains at most MAX_PER_TICK at a time. isTarget decides
 * what counts, convert swaps the block, and tryPlantSunflower adds a two-block plant above when
 * there is room.
 */
package net.zennerel.brightsunflower.procedures;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SculkBehaviour;
import net.minecraft.world.level.block.SculkVeinBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 把向日葵平原里出现的感染方块自动替换掉，
 * 并尝试在上方种向日葵（不可遮挡的方块直接清除为空气）
 */
@Mod.EventBusSubscriber(modid = "bright_sunflower")
public class AntinfectionProcedure {

    /**
     * Matched against the namespace part of a block's registry key, so every block of a listed
     * namespace is a target; a block registered as spore:example has namespace spore and matches.
     */
    private static final Set<String> TARGET_NAMESPACES = Set.of(
            "abominations_infection",
            "bulbus",
            "caerula_arbor",
            "cancerous",
            "creature_from_the_stars",
            "dotf",
            "fadi",
            "fromanotherworld",
            "godsick",
            "invasion",
            "phayriosisreborn",
            "potatosis",
            "prionmod",
            "the_flesh_that_hates",
            "rise_of_the_khltchlands_do",
            "spore",
            "mossovergrowthregrown",
            "withering_away_reborn",
            "thedulling",
            "brains",
            "epca",
            "sculkhorde",
            "flesh_that_hates",
            "themagnumopus");
    /**
     * Read once when the class loads; HAS_MOSS and HAS_WITHER gate extra vanilla blocks in
     * isTarget.
     */
    private static final boolean HAS_SPORE = ModList.get().isLoaded("spore");
    private static final boolean HAS_MOSS = ModList.get().isLoaded("mossovergrowthregrown");
    private static final boolean HAS_WITHER = ModList.get().isLoaded("withering_away_reborn");

	private static final int MAX_PER_TICK = 128;
	/**
	 * Can hold the same position more than once; each entry is checked again when polled, so one
	 * whose block no longer passes isTarget is dropped.
	 */
	private static final Queue<BlockPos> QUEUE = new ArrayDeque<>(); // 待检查队列
	private static final ResourceKey<Biome> SUNFLOWER_PLAINS = ResourceKey.m_135785_(
			Registries.f_256952_,
			new ResourceLocation("minecraft:sunflower_plains"));

	/* ① 邻居改变：挖空/水流更新主动抛给我们 */
	@SubscribeEvent
	public static void onNeighborNotify(BlockEvent.NeighborNotifyEvent e) {
		LevelAccessor lvl = e.getLevel();
		if (lvl.m_5776_())
			return;
		ServerLevel sl = (ServerLevel) lvl;
		for (Direction d : e.getNotifiedSides()) {
			// The neighbouring position on each notified side is tested, not the position that
			// changed.
			BlockPos p = e.getPos().m_121945_(d);
			if (sl.m_204166_(p).m_203565_(SUNFLOWER_PLAINS) &&
			isTarget(sl.m_8055_(p))) {
				QUEUE.offer(p);
			}
		}
	}

	/* ② 任何方块被实体放置：立即替换 */
	@SubscribeEvent
	public static void onPlace(BlockEvent.EntityPlaceEvent e) {
		if (e.getLevel().m_5776_())
			return;
		BlockPos p = e.getPos();
		ServerLevel sl = (ServerLevel) e.getLevel();
		// Tests the placed state from the event rather than reading the world, and converts at
		// once without using the queue.
		if (sl.m_204166_(p).m_203565_(SUNFLOWER_PLAINS) &&
		isTarget(e.getState())) {
			convert(sl, p);
		}
	}

	/* ③ 限流队列：每 tick 最多 128 块 */
	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent e) {
		if (e.phase != TickEvent.Phase.END)
			return;
		int left = MAX_PER_TICK;
		// left-- > 0 lets exactly MAX_PER_TICK iterations through; with 300 positions queued,
		// successive ticks handle 128, 128 and then 44.
		while (left-- > 0 && !QUEUE.isEmpty()) {
			BlockPos p = QUEUE.poll();
			ServerLevel sl = e.getServer().m_129880_(Level.f_46428_);
			// Block and biome are checked again because either may have changed since queuing; a
			// position failing any check is still removed from the queue.
			if (sl != null && sl.m_46749_(p) &&
					(sl.m_204166_(p).m_203565_(SUNFLOWER_PLAINS) &&
                            isTarget(sl.m_8055_(p)))) {
				convert(sl, p);
			}
		}
	}

	/* ===== 工具方法 ===== */
	private static void convert(ServerLevel sl, BlockPos p) {
		BlockState s = sl.m_8055_(p);
        // States failing m_60815_ become f_50016_ and get no plant; the rest become f_50440_ and
        // then try for a plant.
        if (!s.m_60815_()) {
            sl.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
            return;
        }
		sl.m_7731_(p, Blocks.f_50440_.m_49966_(), 3);
		tryPlantSunflower(sl, p);
	}

	private static boolean isTarget(BlockState s) {
        Block b = s.m_60734_();
		// These vanilla blocks, sculk veins and SculkBehaviour blocks always count; f_152544_
		// counts only when HAS_MOSS is set, f_50135_ and f_50136_ only when HAS_WITHER is set.
		if (s.m_60713_(Blocks.f_220855_) ||
                s.m_60713_(Blocks.f_220857_) ||
                s.m_60713_(Blocks.f_220858_) ||
                b instanceof SculkVeinBlock ||
				b instanceof SculkBehaviour ||
				s.m_60713_(Blocks.f_50195_) ||
                s.m_60713_(Blocks.f_50599_) ||
                (HAS_MOSS && s.m_60713_(Blocks.f_152544_)) ||
                (HAS_WITHER && (s.m_60713_(Blocks.f_50135_) ||
                        s.m_60713_(Blocks.f_50136_)))) {
			return true;
		}

        // A block with no registry key is not a target.
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(b);
        return key != null && TARGET_NAMESPACES.contains(key.m_135827_());
	}

	/* 空气顶 2 格 → 种向日葵 */
	private static void tryPlantSunflower(ServerLevel sl, BlockPos p) {
		// Both cells above must pass m_60795_; the lower half goes one up and the upper half two
		// up, so for p at y 64 the plant fills y 65 and 66.
		if (sl.m_8055_(p.m_7494_()).m_60795_() && sl.m_8055_(p.m_6630_(2)).m_60795_()) {
			sl.m_7731_(p.m_7494_(), Blocks.f_50355_.m_49966_().m_61124_(DoublePlantBlock.f_52858_,
			DoubleBlockHalf.LOWER), 3);
			sl.m_7731_(p.m_6630_(2), Blocks.f_50355_.m_49966_().m_61124_(DoublePlantBlock.f_52858_,
			DoubleBlockHalf.UPPER), 3);
		}
	}
}
