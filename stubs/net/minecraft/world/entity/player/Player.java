// Stand-in for Minecraft's Player: an inventory, messages, and the game's right-click and block placing.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class Player extends LivingEntity {
	public final InventoryMenu f_36095_ = new InventoryMenu();
	public final List<Component> actionBar = new ArrayList<>(), chat = new ArrayList<>();
	private final Inventory inventory = new Inventory();

	public Player(EntityType<? extends Player> type, Level level) {
		super(type, level);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	@Override
	public ItemStack m_21205_() {
		return inventory.items.get(inventory.selected);
	}

	/**
	 * Messages are kept in lists here; Minecraft sends them to the player's client.
	 */
	public void m_5661_(Component message, boolean onActionBar) {
		(onActionBar ? actionBar : chat).add(message);
	}

	/** Right-clicks a block with the item in the main hand. */
	public InteractionResult useItemOn(BlockPos pos) {
		ItemStack stack = m_21205_();
		return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().m_6225_(new UseOnContext(this, pos));
	}

	/** Places a block as the game does: set it, then post EntityPlaceEvent; a cancelled event takes it back. */
	public void placeBlock(BlockPos pos, BlockState state) {
		BlockState old = m_9236_().m_8055_(pos);
		m_9236_().m_7731_(pos, state, 3);
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(m_9236_(), pos, state)))
			m_9236_().m_7731_(pos, old, 3);
	}
}
