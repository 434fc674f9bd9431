/* Stand-in for the Bukkit 1.8 API (not the real one): something that happened on the server, passed to listeners. */
package org.bukkit.event;

public abstract class Event {
}
