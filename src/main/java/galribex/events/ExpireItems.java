/*
 * Enforces expiry on kit items. An item counts as tagged when its last lore line, with colours
 * stripped, contains "ID>>". The text after ">>" is looked up under items.<code> in the Data file
 * as an expiry time in milliseconds. When a tagged item is eaten, damaged or clicked in an
 * inventory after that time, or when its code has no entry at all, the handler blocks or breaks
 * the item and plays a sound. All three handlers call containCode, then getCode, then hasExpire,
 * in that order.
 */
package galribex.events;

import java.util.List;

import galribex.Kay;
import galribex.util.Color;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ExpireItems implements Listener{

	private Kay kay;
	public ExpireItems(Kay kay) {this.kay = kay;}
	
	
	@EventHandler
	public void Consume(PlayerItemConsumeEvent event){
		ItemStack item = event.getItem();
		
		if(containCode(item)){
			String code = getCode(item);
			
			if(hasExpire(code)){
				// Cancelling stops the food from taking effect, and the item is then taken out of
				// the inventory instead.
				event.setCancelled(true);
				
				Player player = event.getPlayer();
				
				player.getInventory().remove(item);// Removes item
				// Play Animation
				player.playSound(player.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
			}
		}
	}
	
	@EventHandler
	public void Damage(PlayerItemDamageEvent event){
		ItemStack item = event.getItem();
		
		if(containCode(item)){
			String code = getCode(item);
			
			if(hasExpire(code)){
				// A damage value far beyond any item's durability makes the item break on this
				// use.
				event.setDamage(100000);
				
				Player player = event.getPlayer();

				// Play Animation
				player.playSound(player.getLocation(), Sound.ITEM_BREAK, 1.0F, 1.0F);
			}
		}
	}
	
	@EventHandler
	public void Click(InventoryClickEvent event){
		// Skips empty slots and clicks outside any slot before the item's meta is read.
		if(event.getCurrentItem() != null && event.getSlotType() != null && event.getCurrentItem().getType() != Material.AIR){
			ItemStack item = event.getCurrentItem();
			if(containCode(item)){
				String code = getCode(item);
				
				if(hasExpire(code)){
					event.setCancelled(true);
					
					Player player = (Player) event.getWhoClicked();
					ItemStack air = new ItemStack(Material.AIR);
					
					// Remove Item if is in player
					if(event.getSlotType().equals(InventoryType.SlotType.ARMOR)){
						if (item.isSimilar(player.getInventory().getHelmet())){
							player.getInventory().setHelmet(air);	
						}
						else if(item.isSimilar(player.getInventory().getChestplate())){
							player.getInventory().setChestplate(air);
						}
						else if(item.isSimilar(player.getInventory().getLeggings())){
							player.getInventory().setLeggings(air);
						}
						else if(item.isSimilar(player.getInventory().getBoots())){
							player.getInventory().setBoots(air);
						}
					}
					else{
						player.getInventory().removeItem(item);		
					}
					
					// Play Animation
					player.playSound(player.getLocation(), Sound.ITEM_BREAK, 1.0F, 1.0F);
					
				}
			}
		}
	}
	
	private boolean hasExpire(String code){
		
		FileConfiguration Data = kay.Data.getFile();
		
		// A code with no entry is treated as expired, so a tag whose data entry is gone stops the
		// item at once.
		if(!Data.contains("items." + code)){
			return true;
		}
		else{
			long expireTime = Data.getLong("items." + code);
			long currentTime = System.currentTimeMillis();
			
			// Example: stored 1000 and now 2000 gives 1000 < 2000, so the item has expired. An
			// expiry equal to the current millisecond still counts as valid.
			if(expireTime < currentTime){
				return true;
			}
			else{
				return false;
			}
		}
	}
	
	private boolean containCode(ItemStack item){
		ItemMeta meta = item.getItemMeta();
		
		if(meta.hasLore()){
			List<String> lore = meta.getLore();
			// Only the last lore line can carry the tag. Color.off removes colour codes, so a
			// coloured "ID>>" still matches.
			String code = Color.off(lore.get(lore.size() - 1));/* Get the id of the item */
			
			if(code.contains("ID>>")){
				return true;
			}
			else{
				return false;
			}
		}
		else{
			return false;
		}
	}
	
	private String getCode(ItemStack item){
		ItemMeta meta = item.getItemMeta();
		
		List<String> lore = meta.getLore();
		
		String code = Color.off(lore.get(lore.size() - 1));/* Get the id of the item */
		String[] codeSplit = code.split(">>");
		// Example: "ID>>abc" splits into ["ID", "abc"] and returns "abc". Callers run containCode
		// first, so the lore is present.
		return codeSplit[1];
	}

}
