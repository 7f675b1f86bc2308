// Stand-in for Minecraft's Block: solid (occludes, blocks motion) or not, with a default state.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	public final boolean solid;
	private BlockState defaultState = new BlockState(this, Map.of());

	public Block(boolean solid) {
		this.solid = solid;
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	protected void registerDefaultState(BlockState state) {
		defaultState = state;
	}
}
