// Stand-in for Minecraft: commands are recorded, not carried out.
package net.minecraft.commands;

import standin.Host;

public class Commands {
	public void performPrefixedCommand(CommandSourceStack source, String command) { Host.COMMANDS.add(command.startsWith("/") ? command.substring(1) : command); }
}
