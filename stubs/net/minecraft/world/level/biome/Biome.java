// Stand-in for Minecraft's Biome: the level keeps biomes by key, so nothing is inside.
package net.minecraft.world.level.biome;

public class Biome {
}
