/* Stand-in for a Minecraft 1.8 server (not the real one): the listeners that plug-ins register, called in registration order. */
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

class Events implements PluginManager {

	private final StandinServer server;
	private final List<Handler> handlers = new ArrayList<>();

	Events(StandinServer server) {
		this.server = server;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Handler(listener, method, plugin));
			}
		}
	}

	/**
	 * Calls handlers in registration order and ignores EventPriority and ignoreCancelled; Bukkit
	 * calls handlers by priority and can skip cancelled events.
	 */
	public void callEvent(Event event) {
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException e) {
					server.out.println("Could not pass event " + event.getClass().getSimpleName() + " to "
							+ handler.plugin.getName() + ": " + e.getCause());
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	private static final class Handler {

		final Listener listener;
		final Method method;
		final Plugin plugin;

		Handler(Listener listener, Method method, Plugin plugin) {
			this.listener = listener;
			this.method = method;
			this.plugin = plugin;
		}
	}
}
