// Stand-in for Minecraft's SculkVeinBlock: a thin vein that cannot occlude.
package net.minecraft.world.level.block;

public class SculkVeinBlock extends Block implements SculkBehaviour {
	public SculkVeinBlock() {
		super(false);
	}
}
