// Stand-in for the game's start: loads the mod, plays a short session as a player would, prints what the mod changed.
package net.minecraft.server;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import net.zennerel.brightsunflower.init.BrightSunflowerModItems;
import net.zennerel.brightsunflower.init.BrightSunflowerModTabs;

/**
 * Unlike Minecraft's own server Main, which reads its arguments and starts a dedicated server,
 * this one ignores args and runs no server loop; it only ticks the in-memory server 20 times near
 * the end.
 */
public class Main {
	public static void main(String[] args) {
		ModLoader.load();
		CreativeModeTab tab = BrightSunflowerModTabs.BRIGHT_SUNFLOWER.get();
		System.out.println("Creative tab \"" + tab.getTitle().getString() + "\": icon " + name(tab.getIconItem()) + ", items " + tab.getDisplayItems().stream().map(Main::name).toList());
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = server.m_129880_(Level.f_46428_);
		for (int x = -80; x <= 80; x++)
			for (int z = -80; z <= 80; z++)
				level.m_7731_(new BlockPos(x, 64, z), Blocks.f_50440_.m_49966_(), 2);
		level.fillBiome(new BlockPos(64, -64, 64), new BlockPos(79, 319, 79), Biomes.f_48176_);
		Player player = spawn(level, EntityType.PLAYER, 0);
		player.m_150109_().items.set(0, new ItemStack(BrightSunflowerModItems.GOLDENBONEMEAL.get(), 16));
		Predicate<BlockPos> sunflowerPlains = pos -> level.m_204166_(pos).m_203565_(Biomes.f_48176_), sunflower = pos -> level.m_8055_(pos).m_60713_(Blocks.f_50355_);
		int cells = count(4, -64, 320, sunflowerPlains);
		player.useItemOn(new BlockPos(0, 64, 0));
		System.out.println("Golden bonemeal on 0 64 0: " + (count(4, -64, 320, sunflowerPlains) - cells) + " cells became sunflower plains, " + count(1, 65, 66, sunflower)
				+ " sunflowers grew, " + player.m_21205_().m_41613_() + " golden bonemeal left, entities " + level.entities.stream().map(Main::type).toList() + ", sounds " + level.playedSounds);
		player.useItemOn(new BlockPos(70, 64, 70));
		System.out.println("Again on 70 64 70, in sunflower plains: " + player.actionBar.stream().map(Component::getString).toList());
		LivingEntity cow = spawn(level, EntityType.f_20557_, 10), zombie = spawn(level, EntityType.f_20501_, -10);
		System.out.println("Spawned: " + describe(cow) + "; " + describe(zombie));
		zombie.hurt(new DamageSource(player), 1000);
		System.out.println("The player kills the zombie: " + block(level, new BlockPos(-10, 65, -10)) + " at its feet; entities " + level.entities.stream().map(Main::type).toList() + "; " + describe(player));
		player.placeBlock(new BlockPos(72, 64, 72), Blocks.f_220855_.m_49966_());
		System.out.println("Sculk placed at 72 64 72 is now " + block(level, new BlockPos(72, 64, 72)) + " under " + block(level, new BlockPos(72, 65, 72)));
		cow.m_21153_(20);
		for (int i = 0; i < 20; i++)
			server.tick();
		System.out.println("The cow at 20 health, 20 server ticks later: " + describe(cow));
	}

	private static int count(int step, int minY, int maxY, Predicate<BlockPos> test) {
		int n = 0;
		for (int x = -80; x <= 80; x += step)
			for (int y = minY; y < maxY; y += step)
				for (int z = -80; z <= 80; z += step)
					n += test.test(new BlockPos(x, y, z)) ? 1 : 0;
		return n;
	}

	private static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, int at) {
		T entity = type.m_20615_(level);
		entity.m_7678_(at + 0.5, 65, at + 0.5, 0, 0);
		level.m_7967_(entity);
		return entity;
	}

	private static String name(ItemStack stack) {
		return Component.m_237115_("item." + ForgeRegistries.ITEMS.getKey(stack.getItem()).toString().replace(':', '.')).getString();
	}

	private static String type(Entity entity) {
		return ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).path();
	}

	private static String block(ServerLevel level, BlockPos pos) {
		return ForgeRegistries.BLOCKS.getKey(level.m_8055_(pos).m_60734_()).path();
	}

	private static String describe(LivingEntity entity) {
		return type(entity) + " " + entity.getHealth() + "/" + entity.m_21233_() + " health, effects " + entity.m_21220_().stream().map(e -> ForgeRegistries.MOB_EFFECTS.getKey(e.m_19544_()) + " " + e.getDuration() + "t").toList();
	}
}
