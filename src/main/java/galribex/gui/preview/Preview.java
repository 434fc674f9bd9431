/*
 * Builds a read-only chest view of one kit's stored items, and sends clicks in it back to the kit
 * list or, for holders of kaykit.admin, into the kit editor. openInventory reads the kit's name
 * and item keys, sizes the inventory, and frames the items with a header row and a bottom button
 * row. InvClick recognises the view only by its title and identifies buttons by comparing stacks
 * with freshly built ones. The editor's kit id is read back from the stack in slot 8.
 */
package galribex.gui.preview;

import java.util.List;

import galribex.Kay;
import galribex.gui.edit.kit.KitEdit;
import galribex.gui.kits.Kits;
import galribex.util.Color;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Preview implements Listener{
    
    private Kay kay;
    
    public Preview(Kay kay){
        this.kay = kay;
    }
    
    public void openInventory(String idKit,Player player){
        FileConfiguration Kits = kay.Kits.getFile();
        String name = Kits.getString("kits."+idKit+".name");
        List<String> items = kay.manager.get_Items(idKit);
        // Three rows to start, plus one row past each of 9, 18 and 27 items, so 12 items give 36
        // slots and 30 give 54; only size minus 18 slots hold items, so at most 36 appear.
        int size = 27;
        if(items.size()>9){
            size+=9;
        }
        if(items.size()>18){
            size+=9;
        }
        if(items.size()>27){
            size+=9;
        }
        // InvClick recognises this view by this title alone.
        Inventory inventory = Bukkit.createInventory(null,size,Color.convert(kay.setting.preview_title));
        inventory.setItem(0, Back_Item());
        inventory.setItem(1, Panel());
        inventory.setItem(2, Panel());
        inventory.setItem(3, Panel());
        inventory.setItem(4, Name(name));
        inventory.setItem(5, Panel());
        inventory.setItem(6, Panel());
        inventory.setItem(7, Panel());
        // The Edit handler reads the kit id from slot 8, so this check and the one that places the
        // Edit button must stay in step.
        if(player.hasPermission("kaykit.admin")){
            inventory.setItem(8, ID(idKit));
        }else{
            inventory.setItem(8, Panel());
        }
        // Items go into slots from 9 in get_Items key order and stop at the first slot of the
        // bottom row.
        int i = 0,slot = 9;
        while(i<items.size() && slot<size-9){
            ItemStack item = kay.manager.get_Item(idKit, items.get(i));
            inventory.setItem(slot, item);
            i++;
            slot++;
        }
        // size - 5 is the middle of the bottom row, e.g. slot 22 when size is 27 (row 18 to 26).
        int slot2 = size-9;
        while(slot2<size){
            if(slot2==size-5){
                if(player.hasPermission("kaykit.admin")){
                    inventory.setItem(slot2, Edit_Item());
                }else{
                    inventory.setItem(slot2, Panel());
                }
            }else{
                inventory.setItem(slot2, Panel());
            }
                slot2++;
        }
        player.openInventory(inventory);
    }
    
    /**
     * Any inventory whose title equals the converted preview_title is handled here, and every
     * click in it is cancelled so nothing can be taken out or put in.
     */
    @EventHandler
    public void InvClick(InventoryClickEvent event){
        Player player = (Player) event.getWhoClicked();
        String title = Color.convert(kay.setting.preview_title);
        if(player.getOpenInventory().getTitle().equals(title)){
            event.setCancelled(true);
            if(event.getCurrentItem()!=null && event.getSlotType()!=null){
                if(event.getCurrentItem().hasItemMeta()){
                    // isSimilar compares with new stacks built from current settings, so a button
                    // matches only while its material and display name stay as created below.
                    if(event.getCurrentItem().isSimilar(Back_Item())){
                        player.closeInventory();
                        Kits kits = new Kits(kay);
                        kits.openInventory(player);
                    }else if(event.getCurrentItem().isSimilar(Edit_Item())){
                        if(player.hasPermission("kaykit.admin")){
                            // Color.off turns the id item's display name back into the kit id; the
                            // view is closed before the editor opens its own inventory.
                            ItemStack item = event.getInventory().getItem(8);
                            String idKit = Color.off(item.getItemMeta().getDisplayName());
                            player.closeInventory();
                            KitEdit edit = new KitEdit(kay);
                            edit.openInventory(idKit, player);
                            
                        }else{
                            event.setCancelled(true);
                        }
                    }else{
                        event.setCancelled(true);
                    }
                }else{
                    event.setCancelled(true);
                }
            }else{
                event.setCancelled(true);
            }
        }
    }
    
    
    private ItemStack Panel(){
        ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)11);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(Color.convert("&c-"));
        item.setItemMeta(meta);
        return item;
    }
    private ItemStack Back_Item(){
        ItemStack item = new ItemStack(Material.ARROW);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(Color.convert(kay.setting.preview_Back));
        item.setItemMeta(meta);
        return item;
    }
    /**
     * A kit with no stored name gives null, which concatenates to the text null.
     */
    private ItemStack Name(String name){
        ItemStack item = new ItemStack(Material.CHEST);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(Color.convert(("&6"+name)));
        item.setItemMeta(meta);
        return item;
    }
    private ItemStack ID(String idKit){
        ItemStack item = new ItemStack(Material.COMMAND);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(Color.convert(("&6"+idKit)));
        item.setItemMeta(meta);
        return item;
    }
    private ItemStack Edit_Item(){
        ItemStack item = new ItemStack(Material.BOOK_AND_QUILL);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(Color.convert(kay.setting.preview_Edit));
        item.setItemMeta(meta);
        return item;
    }
}
