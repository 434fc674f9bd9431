/* Stand-in for the Bukkit 1.8 API (not the real one): a place in a world; the stand-in has no world, so it holds nothing. */
package org.bukkit;

public class Location {
}
