// Stand-in for Minecraft's Commands: knows only fillbiome, the one command the mod sends.
package net.minecraft.commands;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Commands {
	/** Runs "fillbiome x1 y1 z1 x2 y2 z2 biome": returns the number of biome cells set, or 0 for an error (a box over 32768 blocks among them). */
	public int m_230957_(CommandSourceStack source, String command) {
		String[] args = command.trim().split(" +");
		if (args.length != 8 || !args[0].equals("fillbiome"))
			return 0;
		int[] c = new int[6];
		try {
			for (int i = 0; i < 6; i++)
				c[i] = Integer.parseInt(args[i + 1]) >> 2 << 2;
		} catch (NumberFormatException e) {
			return 0;
		}
		BlockPos from = new BlockPos(Math.min(c[0], c[3]), Math.min(c[1], c[4]), Math.min(c[2], c[5]));
		BlockPos to = new BlockPos(Math.max(c[0], c[3]), Math.max(c[1], c[4]), Math.max(c[2], c[5]));
		long volume = (long) (to.m_123341_() - from.m_123341_() + 1) * (to.m_123342_() - from.m_123342_() + 1) * (to.m_123343_() - from.m_123343_() + 1);
		if (volume > 32768)
			return 0;
		return source.getLevel().fillBiome(from, to, ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(args[7])));
	}
}
