// Stand-in for Minecraft's TickTask: work that the server runs on a later tick.
package net.minecraft.server;

public record TickTask(int tick, Runnable runnable) implements Runnable {
	@Override
	public void run() {
		runnable.run();
	}
}
