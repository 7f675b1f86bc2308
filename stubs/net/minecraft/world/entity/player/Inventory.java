// Stand-in for Minecraft's Inventory: 36 slots, the selected one in the main hand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
	public int selected;

	@Override
	public List<ItemStack> getItems() {
		return items;
	}

	/** Takes up to maxCount matching items from the slots, then from the crafting slots; returns how many. */
	public int m_36022_(Predicate<ItemStack> predicate, int maxCount, Container craftSlots) {
		int removed = 0;
		for (List<ItemStack> stacks : List.of(items, craftSlots.getItems()))
			for (ItemStack stack : stacks)
				if (removed < maxCount && !stack.isEmpty() && predicate.test(stack)) {
					int n = Math.min(maxCount - removed, stack.m_41613_());
					stack.m_41774_(n);
					removed += n;
				}
		return removed;
	}
}
