// Stand-in for Bukkit's Inventory: a titled row of slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final ItemStack[] slots;
	private final String name;

	public Inventory(int size, String name) {
		this.slots = new ItemStack[size];
		this.name = name;
	}

	public String getName() { return name; }

	/** A copy of the slots; empty ones are null. */
	public ItemStack[] getContents() { return Arrays.copyOf(slots, slots.length); }

	public ItemStack getItem(int slot) { return slots[slot]; }

	public void setItem(int slot, ItemStack item) { slots[slot] = item; }

	/** Puts the stack into the first empty slot; false when there is none. */
	public boolean addItem(ItemStack item) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				slots[i] = item;
				return true;
			}
		}
		return false;
	}

	/** Removes every stack of the same type and amount. */
	public void remove(ItemStack item) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null && slots[i].getType() == item.getType() && slots[i].getAmount() == item.getAmount()) {
				slots[i] = null;
			}
		}
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("[");
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				text.append(text.length() > 1 ? ", " : "").append(i).append('=').append(slots[i]);
			}
		}
		return text.append(']').toString();
	}
}
