// Stand-in for Forge's BlockEvent, EntityPlaceEvent and NeighborNotifyEvent.
package net.minecraftforge.event.level;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
	private final LevelAccessor level;
	private final BlockPos pos;
	private final BlockState state;

	public BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) {
		this.level = level;
		this.pos = pos;
		this.state = state;
	}

	public LevelAccessor getLevel() {
		return level;
	}

	public BlockPos getPos() {
		return pos;
	}

	public BlockState getState() {
		return state;
	}

	@Cancelable
	public static class EntityPlaceEvent extends BlockEvent {
		public EntityPlaceEvent(LevelAccessor level, BlockPos pos, BlockState placed) {
			super(level, pos, placed);
		}
	}

	@Cancelable
	public static class NeighborNotifyEvent extends BlockEvent {
		private final EnumSet<Direction> notifiedSides;

		/**
		 * forceRedstoneUpdate is ignored in this stub, unlike Forge, whose event keeps it and
		 * returns it from getForceRedstoneUpdate.
		 */
		public NeighborNotifyEvent(Level level, BlockPos pos, BlockState state, EnumSet<Direction> notifiedSides, boolean forceRedstoneUpdate) {
			super(level, pos, state);
			this.notifiedSides = notifiedSides;
		}

		public EnumSet<Direction> getNotifiedSides() {
			return notifiedSides;
		}
	}
}
