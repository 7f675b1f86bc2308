// Stand-in for Minecraft's InventoryMenu: the player's 2×2 crafting slots.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class InventoryMenu {
	private final List<ItemStack> craftSlots = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));

	public CraftingContainer m_39730_() {
		return () -> craftSlots;
	}
}
