// Stand-in for Minecraft's DoublePlantBlock: a two-block plant, lower half by default.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class DoublePlantBlock extends Block {
	public static final EnumProperty<DoubleBlockHalf> f_52858_ = new EnumProperty<>();

	public DoublePlantBlock() {
		super(false);
		registerDefaultState(new BlockState(this, Map.of(f_52858_, DoubleBlockHalf.LOWER)));
	}
}
