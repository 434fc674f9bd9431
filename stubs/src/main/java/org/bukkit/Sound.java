/* Stand-in for the Bukkit 1.8 API (not the real one): the sounds that KayKits plays. */
package org.bukkit;

public enum Sound {
	ENDERMAN_TELEPORT, ITEM_BREAK, ORB_PICKUP, ZOMBIE_WOODBREAK
}
