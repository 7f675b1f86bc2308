// Stand-in for Minecraft's Holder: a registry entry known by its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
	boolean m_203565_(ResourceKey<T> key);

	boolean m_203373_(ResourceLocation location);

	record Reference<T>(ResourceKey<T> key) implements Holder<T> {
		public boolean m_203565_(ResourceKey<T> key) {
			return this.key.equals(key);
		}

		public boolean m_203373_(ResourceLocation location) {
			return key.location().equals(location);
		}
	}
}
