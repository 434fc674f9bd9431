/*
 * Plugin entry point. On enable it makes sure the data file and config.yml exist, picks a messages
 * file from the configured language, registers the seven listeners and the kit command, and then
 * loads settings. The shared objects (manager, setting, info, and the Data, Kits and Messages
 * files) are public fields, and every listener and command reaches them through the Kay instance
 * passed to its constructor. Messages stays null until onEnable assigns it.
 */
package galribex;

import java.io.File;

import galribex.events.ExpireItems;
import galribex.gui.edit.events.ChatInput;
import galribex.gui.edit.item.ItemEdit;
import galribex.gui.edit.item.SelectItem;
import galribex.gui.edit.kit.KitEdit;
import galribex.gui.kits.Kits;
import galribex.gui.preview.Preview;
import galribex.kit.Manager;
import galribex.kit.Settings;
import galribex.kit.commands.Kit;
import galribex.util.Info;
import galribex.util.Send;
import galribex.util.YMLFile;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Kay extends JavaPlugin{
	
	/**
	 * Path of config.yml inside the plugin's data folder, set each time registerConfig runs.
	 */
	public String dirConfig;

	/**
	 * Read once, when the plugin object is built and before onEnable calls registerConfig.
	 * onEnable compares it case-sensitively with "ES" and "EN", and any other value falls back to
	 * the English messages.
	 */
	public String lang = getConfig().getString("lang");
	public String prefix = getConfig().getString("prefix");
	public Manager manager = new Manager(this);
	public Settings setting = new Settings(this);
	public Info info = new Info();
	
	public YMLFile Data = new YMLFile(this, "data");
	public YMLFile Kits = new YMLFile(this, "kits");
	public YMLFile Messages;
	
	
	public void onEnable(){
		Data.registerFile();
		registerConfig();
		
		//region Apply Language
		
		if(lang.equals("ES")){
			this.Messages = new YMLFile(this, "messages_ES");
		}
		
		else if(lang.equals("EN")){
			this.Messages = new YMLFile(this, "messages_EN");
		}
		
		else{
			this.Messages = new YMLFile(this, "messages_EN");
		}
		
		// Registered only after the language branch has chosen which messages file to use.
		Messages.registerFile();
		
		//endregion
		
		registerEvents();
		registerCommands();
		
		setting.load();
		
		//region Message in Console
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		
		if(lang.equals("ES")){
			Send.Console("&e------------------------------------------", console);
			Send.Console("&8[&b&lKayKits&8] &aActivado version &e1.55", console);
			Send.Console("&e------------------------------------------", console);
		}
		
		else if(lang.equals("EN")){
			Send.Console("&e------------------------------------------", console);
			Send.Console("&8[&b&lKayKits&8] &aEnable version &e1.5", console);
			Send.Console("&e------------------------------------------", console);
		}
		
		else{
			Send.Console("&e------------------------------------------", console);
			Send.Console("&8[&b&lKayKits&8] &aEnable version &e1.5", console);
			Send.Console("&e------------------------------------------", console);
		}
		
		//endregion
		
	}
	public void onDisable(){
		
		//region Message in Console
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		
		Send.Console("&e-----------------------------------------------", console);
		Send.Console("&8[&b&lKayKits&8] &aAdios :D", console);
		Send.Console("&e-----------------------------------------------", console);
		
		//endregion
		
	}
	
	private void registerEvents(){
		// Each listener gets this plugin instance, so it can reach the shared manager, info and
		// files.
		Bukkit.getPluginManager().registerEvents(new Kits(this), this);
		Bukkit.getPluginManager().registerEvents(new Preview(this), this);
		Bukkit.getPluginManager().registerEvents(new KitEdit(this), this);
		Bukkit.getPluginManager().registerEvents(new ChatInput(this), this);
		Bukkit.getPluginManager().registerEvents(new ExpireItems(this), this);
		Bukkit.getPluginManager().registerEvents(new SelectItem(this), this);
		Bukkit.getPluginManager().registerEvents(new ItemEdit(this), this);
	}
	private void registerCommands(){
		// getCommand looks up the kit command declared in the plugin descriptor and hands it to a
		// single Kit executor.
		getCommand("kit").setExecutor(new Kit(this));
	}
	
	/**
	 * Copies the bundled defaults only when config.yml is missing, so an existing file is never
	 * overwritten. dirConfig is recorded in both cases.
	 */
	public void registerConfig(){
		File config = new File(this.getDataFolder(), "config.yml");
		this.dirConfig = config.getPath();
		
		if (!config.exists()){
			this.getConfig().options().copyDefaults(true);
			saveConfig();
		}
	}
	
}
