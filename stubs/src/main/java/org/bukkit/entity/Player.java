/* Stand-in for the Bukkit 1.8 API (not the real one): a player on the server. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {

	UUID getUniqueId();

	Location getLocation();

	World getWorld();

	void playSound(Location location, Sound sound, float volume, float pitch);
}
