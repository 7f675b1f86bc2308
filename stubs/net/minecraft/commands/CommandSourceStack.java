// Stand-in for Minecraft's CommandSourceStack: the level a command runs in.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final ServerLevel level;

	/**
	 * Keeps only the level and ignores the rest, unlike Minecraft's class, which keeps every
	 * argument.
	 */
	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String name, Component displayName, MinecraftServer server, Entity entity) {
		this.level = level;
	}

	/** The stand-in's commands print nothing, so there is nothing to suppress. */
	public CommandSourceStack m_81324_() {
		return this;
	}

	public ServerLevel getLevel() {
		return level;
	}
}
