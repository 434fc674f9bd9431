/* Stand-in for the Bukkit 1.8 API (not the real one): what owns an inventory (KayKits' menus have no owner). */
package org.bukkit.inventory;

public interface InventoryHolder {
}
