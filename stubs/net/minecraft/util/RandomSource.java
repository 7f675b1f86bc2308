// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	int m_188503_(int bound);

	default int m_216339_(int min, int max) {
		return min + m_188503_(max - min);
	}

	static RandomSource create() {
		return new Random()::nextInt;
	}
}
