// Stand-in for Minecraft's AttributeMap: max health, armor and armor toughness.
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> instances;

	/**
	 * Holds three attributes with no modifiers, where the game's map comes from the type's
	 * supplier.
	 */
	public AttributeMap(double maxHealth) {
		instances = Map.of(Attributes.f_22276_, new AttributeInstance(maxHealth), Attributes.f_22284_, new AttributeInstance(0), Attributes.f_22285_, new AttributeInstance(0));
	}

	public boolean m_22171_(Attribute attribute) {
		return instances.containsKey(attribute);
	}

	public AttributeInstance getInstance(Attribute attribute) {
		return instances.get(attribute);
	}
}
