// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** A class registers its static @SubscribeEvent methods, an object its instance ones; a second registration changes nothing. */
	void register(Object target);

	/** Calls each listener whose parameter takes the event, until one cancels it; true when cancelled. */
	boolean post(Event event);
}
