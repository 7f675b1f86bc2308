// Stand-in for Minecraft's SculkBehaviour.
package net.minecraft.world.level.block;

public interface SculkBehaviour {
}
