// Stand-in for Minecraft's CommandSource: who hears a command's messages; NULL hears nothing.
package net.minecraft.commands;

public interface CommandSource {
	CommandSource f_80164_ = new CommandSource() {
	};
}
