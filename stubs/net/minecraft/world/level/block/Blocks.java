// Stand-in for Minecraft's Blocks: those the mod names, and the sculk vein; registered as minecraft:<name>.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only these blocks exist here, and each has a plain solid flag where the game gives full block
 * properties.
 */
public class Blocks {
	public static final Block f_50016_ = register("air", new Block(false));
	public static final Block f_50093_ = register("farmland", new Block(true));
	public static final Block f_50135_ = register("soul_sand", new Block(true));
	public static final Block f_50136_ = register("soul_soil", new Block(true));
	public static final Block f_50195_ = register("mycelium", new Block(true));
	public static final Block f_50355_ = register("sunflower", new DoublePlantBlock());
	public static final Block f_50440_ = register("grass_block", new Block(true));
	public static final Block f_50493_ = register("dirt", new Block(true));
	public static final Block f_50546_ = register("coarse_dirt", new Block(true));
	public static final Block f_50599_ = register("podzol", new Block(true));
	public static final Block f_152481_ = register("dirt_path", new Block(true));
	public static final Block f_152544_ = register("moss_block", new Block(true));
	public static final Block f_152549_ = register("rooted_dirt", new Block(true));
	public static final Block f_220855_ = register("sculk", new Block(true));
	public static final Block f_220857_ = register("sculk_catalyst", new Block(true));
	public static final Block f_220858_ = register("sculk_shrieker", new Block(true));
	public static final Block SCULK_VEIN = register("sculk_vein", new SculkVeinBlock());

	private static Block register(String name, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
		return block;
	}
}
