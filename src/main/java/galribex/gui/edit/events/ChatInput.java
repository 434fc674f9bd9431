/*
 * Turns a player's next chat line into an edit of the kit or item they are working on. kay.info
 * holds each player's pending input: a type naming the open prompt, plus the kit id, item id or
 * kit name involved. A chat message from a player with pending input is hidden and passed, on the
 * main thread, to the handler for that type. On valid input a handler saves through kay.manager,
 * clears the pending input and, except when creating a kit, reopens the matching edit menu. On
 * invalid input it replies from the Messages file and keeps the prompt open, so the next line is
 * tried again. Most handlers also accept "cancel".
 */
package galribex.gui.edit.events;

import galribex.Kay;
import galribex.gui.edit.item.ItemEdit;
import galribex.gui.edit.kit.KitEdit;
import galribex.gui.kits.Kits;
import galribex.util.Color;
import galribex.util.Send;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ChatInput implements Listener{
	
	private Kay kay;
	public ChatInput(Kay kay) {this.kay = kay;}
	
	
	/**
	 * Pending input is dropped on quit, so a player who rejoins is not still inside a prompt.
	 */
	@EventHandler
	public void exit(PlayerQuitEvent event){
		if(kay.info.exist(event.getPlayer())){
			kay.info.remove(event.getPlayer());
		}
	}
	
	@EventHandler
	public void Input(AsyncPlayerChatEvent event){
		Player player = event.getPlayer();
		String message = event.getMessage();
		
		if(kay.info.exist(player)){
			// Cancelling keeps the reply out of public chat.
			event.setCancelled(true);
			
			// Bukkit only on the main thread: this event comes on the chat's own thread
			Bukkit.getScheduler().runTask(kay, () -> {
				// The message was captured on the chat thread. The pending state is read here,
				// inside the task on the main thread, and a type matching no handler simply clears
				// it.
				String type = kay.info.getType(player); // Obtains the type of input;
			
				if(type.equals("kitCreate")){
					kitCreate(player, message); return;
				}
			
				if(type.equals("kitAdd")){
					kitAddItem(player, message); return;
				}
			
				if(type.equals("kitRename")){
					kitRename(player, message); return;
				}
			
				if(type.equals("kitCooldown")){
					kitCooldown(player, message); return;
				}
			
				if(type.equals("itemRename")){
					itemRename(player, message); return;
				}
			
				if(type.equals("itemExpire")){
					itemExpire(player, message); return;
				}
			
				if(type.equals("itemCant")){
					itemCant(player, message); return;
				}
			
				if(type.equals("kitPermission")){
					kitPermission(player, message); return;
				}
	
				// Clean if no type matched;
				kay.info.remove(player);
			});
		}
	}
	
	/**
	 * Accepts a single word without dots: "vip" is stored as the kit's permission, while "vip kit"
	 * and "vip.kit" are refused and the prompt stays open. "cancel" has no special meaning here
	 * and would be stored like any other word.
	 */
	private void kitPermission(Player player, String message) {
		FileConfiguration messages = kay.Messages.getFile();
		String p = kay.prefix;
		
		if(!message.contains(" ")){/* If message is like this 'Vip' = true */
			if(!message.contains(".")){/* If message is like this 'vip.kit' = false */
				String idKit = kay.info.get_idKit(player);/* Get the id of the kit */
				kay.info.remove(player);/* Remove Kay Info */
				
				kay.manager.set_Permission(idKit, message);/* Set new permission */
				
				KitEdit edit = new KitEdit(kay);
				// Play Animation
				player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
				edit.openInventory(idKit, player);
			}
			else{
				Send.Player(p + messages.getString("kitSetPermission.ContainPoint"), player);
			}
		}
		else{
			Send.Player(p + messages.getString("kitSetPermission.ContainSpace"), player);
		}
		
	}

	/**
	 * Checks run in this order: spaces, then "cancel", then the number parse. Long.valueOf accepts
	 * an optional sign, so "30" and "-5" both reach set_Cooldown. "30s" throws, and the player
	 * gets the letters message.
	 */
	private void kitCooldown(Player player, String message){
		FileConfiguration messages = kay.Messages.getFile();
		String p = kay.prefix;
		
		if(!message.contains(" ")){ /* Verificador de espacios */
			String idKit = kay.info.get_idKit(player);/* Obtains Kit ID */
			
			if(message.equals("cancel")){
				kay.info.remove(player);
				
				KitEdit edit = new KitEdit(kay);
				// Play Animation
				player.playSound(player.getLocation(), Sound.ZOMBIE_WOODBREAK, 1.0F, 1.0F);
				edit.openInventory(idKit, player); return;
			}
			
			try{/* Try to deteced if is a number */
				// A value past the long range also fails this parse and falls into the same
				// letters message.
				long cooldown = Long.valueOf(message);
				kay.manager.set_Cooldown(idKit, cooldown);
				kay.info.remove(player);
				
				KitEdit edit = new KitEdit(kay);
				// Play Animation
				player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
				edit.openInventory(idKit, player); return;
			}
			catch(Exception e){
				Send.Player(p + messages.getString("kitSetCooldown.ContainLetters"), player);
			}
		}
		else{
			Send.Player(p + messages.getString("kitSetCooldown.ContainSpace"), player);
		}
	}

	private void kitAddItem(Player player, String message) {
		FileConfiguration messages = kay.Messages.getFile();
		String p = kay.prefix;
		
		if(!message.contains(" ")){
			// The kit id is read before the word is checked, so both "add" and "cancel" reopen the
			// same kit.
			String idKit = kay.info.get_idKit(player); /* Get the id of Kit*/
			
			// Only "add" and "cancel" are recognised. Any other single word gets the
			// not-registered message and keeps the prompt.
			if(message.equals("add")){ /* Detects the first substring */
				// The hand is checked against AIR, so an empty hand is never stored. The stored
				// item starts with an expiry of 0.
				if(player.getInventory().getItemInHand().getType() != Material.AIR){ /*Safety check;*/
					ItemStack item = player.getInventory().getItemInHand();
					kay.info.remove(player);/* Remove Kay Info */
					
					kay.manager.create_Item(idKit, item, 0L);
					// Play Animation
					player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
					
					KitEdit edit = new KitEdit(kay);
					edit.openInventory(idKit, player); return;
				}
				else{
					Send.Player(p + messages.getString("kitAddItem.HandEmpty"), player); return;
				}
			}
			if(message.equals("cancel")){ /* Detects the second substring */
				kay.info.remove(player);
				// Play Animation
				player.playSound(player.getLocation(), Sound.ZOMBIE_WOODBREAK, 1.0F, 1.0F);
				
				
				KitEdit edit = new KitEdit(kay);
				edit.openInventory(idKit, player); return;
			}
			else{
				Send.Player(p + messages.getString("kitAddItem.ArgNoRegistered"), player);
			}
		}
		else{
			Send.Player(p + messages.getString("kitAddItem.ContainSpace"), player);
		}
	}

	/**
	 * A name of up to 20 characters is saved exactly as typed, spaces included. A 21-character
	 * name is refused and the prompt stays open. "cancel" is taken as a name here.
	 */
	private void kitRename(Player player, String message) {
		String p = kay.prefix;
		FileConfiguration messages = kay.Messages.getFile();

		String idKit = kay.info.get_idKit(player);
		
		if(message.length() < 21){
			kay.info.remove(player);
			
			kay.manager.set_Name(idKit, message);
			
			KitEdit edit = new KitEdit(kay);
			// Play Animation
			player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
			edit.openInventory(idKit, player); return;
		}
		else{
			Send.Player(p + messages.getString("kitRename.Long"), player); 
		}
	}

	/**
	 * Works in two steps over the same prompt, with the branch chosen by what info reports for the
	 * kit id. In the name step, a message of at most 20 characters is stored as the kit name and
	 * the player is asked for a cooldown. In the cooldown step, a long creates the kit with that
	 * name and clears the pending input, while "cancel" reopens the kits menu.
	 */
	private void kitCreate(Player player, String message) {
		String p = kay.prefix;
		FileConfiguration messages = kay.Messages.getFile();
		
		if(kay.info.get_idKit(player) != "null"){
			if(!message.contains(" ")){ /* Verificador de espacios */ 
				/*
				 * If player use space will recibe aviso & and 
				 * this will active again, until player writes without space
				 */
				
				if(message.equals("cancel")){
					kay.info.remove(player);
					
					Kits kits = new Kits(kay);
					// Play Animation
					player.playSound(player.getLocation(), Sound.ZOMBIE_WOODBREAK, 1.0F, 1.0F);
					kits.openInventory(player); return;
				}
				
				try{ /* Try to deteced if is a number */
					// The name saved in the first step is read back here. Because the parse comes
					// after it, a bad number leaves both the name and the prompt in place.
					String name = kay.info.get_nameKit(player); // Name of Kit
					long cooldown = Long.valueOf(message);
					
					kay.manager.create_Kit(name, cooldown);
					kay.info.remove(player);// Remove His Info
					// Play Animation
					player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
					Send.Player(p + messages.getString("kitCreate.End"), player); return;
				}
				catch(Exception e){
					Send.Player(p + messages.getString("kitCreate.cooldownContainLetters"), player);
				}
			}
			else{
				Send.Player(p + messages.getString("kitCreate.cooldownContainSpace"), player);
			}
		}
		else{ /* Ask About the Kit Name */
			if(message.length() < 21){
				kay.info.set_nameKit(player, message);
				Send.Player(p + messages.getString("kitCreate.nameSetted").replaceAll("%name%", message), player);
				Send.Player(p + messages.getString("kitCreate.cooldownStart"), player);	
			}
			else{
				Send.Player(p + messages.getString("kitCreate.nameLong"), player);
			}
		}
	}
	
	/**
	 * Any text except "cancel", spaces included, becomes the display name after Color.convert.
	 * There is no length limit. The stored item is fetched, its meta replaced, and the item
	 * written back with set_Item.
	 */
	private void itemRename(Player player, String message){
		String idKit = kay.info.get_idKit(player);
		String idItem = kay.info.get_idItem(player);
		
		if(message.equals("cancel")){
			kay.info.remove(player);
			
			ItemEdit itemEdit = new ItemEdit(kay);
			// Play Animation
			player.playSound(player.getLocation(), Sound.ZOMBIE_WOODBREAK, 1.0F, 1.0F);
			itemEdit.openInventory(idKit, idItem, player);
			return;
		}
		
		kay.info.remove(player);
		
		ItemStack item = kay.manager.get_Item(idKit, idItem);
		ItemMeta meta = item.getItemMeta();
		
		meta.setDisplayName(Color.convert(message));
		item.setItemMeta(meta);
		kay.manager.set_Item(idKit, idItem, item);
		
		ItemEdit itemEdit = new ItemEdit(kay);
		// Play Animation
		player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
		itemEdit.openInventory(idKit, idItem, player);
		return;
	}
	
	/**
	 * Parses the reply as a long and passes it to set_Expire for this item. Spaces or letters get
	 * a message and keep the prompt, while "cancel" reopens the item menu unchanged.
	 */
	private void itemExpire(Player player, String message){
		FileConfiguration messages = kay.Messages.getFile();
		String p = kay.prefix;
		
		String idKit = kay.info.get_idKit(player);
		String idItem = kay.info.get_idItem(player);
		
		if(message.equals("cancel")){
			kay.info.remove(player);
			
			ItemEdit itemEdit = new ItemEdit(kay);
			// Play Animation
			player.playSound(player.getLocation(), Sound.ZOMBIE_WOODBREAK, 1.0F, 1.0F);
			itemEdit.openInventory(idKit, idItem, player);
			return;
		}
		
		// The space check comes after "cancel", so the plain word "cancel" is never caught by it.
		if(message.contains(" ")){
			Send.Player(p + messages.getString("itemExpire.ContainSpace"), player);
			return;
		}
		
		try{
			long expire = Long.valueOf(message);
			kay.info.remove(player);
			
			kay.manager.set_Expire(idKit, idItem, expire);
			
			ItemEdit edit = new ItemEdit(kay);
			// Play Animation
			player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
			edit.openInventory(idKit, idItem, player);
			return;
		}
		catch (Exception e) {
			Send.Player(p + messages.getString("itemExpire.ContainLetters"), player);
		}
	}
	
	/**
	 * Follows the same flow as itemExpire, but parses an int and sets it as the stored item's
	 * stack amount. For example, "16" gives a stack of 16. "16x", or a value beyond the int range,
	 * gets the letters message.
	 */
	private void itemCant(Player player, String message){
		FileConfiguration messages = kay.Messages.getFile();
		String p = kay.prefix;
		
		String idKit = kay.info.get_idKit(player);
		String idItem = kay.info.get_idItem(player);

		if(message.equals("cancel")){
			kay.info.remove(player);
			
			ItemEdit itemEdit = new ItemEdit(kay);
			// Play Animation
			player.playSound(player.getLocation(), Sound.ZOMBIE_WOODBREAK, 1.0F, 1.0F);
			itemEdit.openInventory(idKit, idItem, player);
			return;
		}
		
		if(message.contains(" ")){
			Send.Player(p + messages.getString("itemCant.ContainSpace"), player);
			return;
		}
		
		try{
			int ammount = Integer.valueOf(message);
			// Pending input is cleared only after the parse succeeds, so a bad number leaves the
			// prompt open for another try.
			kay.info.remove(player);

			ItemStack item = kay.manager.get_Item(idKit, idItem);
			item.setAmount(ammount);
			
			kay.manager.set_Item(idKit, idItem, item);
			
			
			ItemEdit edit = new ItemEdit(kay);
			// Play Animation
			player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
			edit.openInventory(idKit, idItem, player);
			return;
		}
		catch (Exception e) {
			Send.Player(p + messages.getString("itemCant.ContainLetters"), player);
		}
	}
}
