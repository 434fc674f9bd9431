/* Stand-in for the Bukkit 1.8 API (not the real one): an item lying on the ground. */
package org.bukkit.entity;

public interface Item {
}
