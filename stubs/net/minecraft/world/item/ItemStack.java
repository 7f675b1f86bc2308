// Stand-in for Minecraft's ItemStack: an item and a count (no tags here).
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	/**
	 * Minecraft also counts an air item as empty; this stub does not.
	 */
	public boolean isEmpty() {
		return item == null || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? null : item;
	}

	public int m_41613_() {
		return isEmpty() ? 0 : count;
	}

	public void m_41774_(int n) {
		count -= n;
	}

	public static boolean m_150942_(ItemStack a, ItemStack b) {
		return a.getItem() == b.getItem();
	}
}
