/*
 * Shows a chest view listing the items of one kit so that one can be chosen for editing.
 * openInventory sizes the view from the item count, fills the top row with a back button, the kit
 * name and the kit id, places the stored items from slot 9 onward, and pads the last row. Click,
 * also keyed on the title, cancels all clicks and turns an item slot into its position in
 * get_Items, then opens ItemEdit by that position. The back button instead returns to KitEdit.
 */
package galribex.gui.edit.item;

import java.util.List;

import galribex.Kay;
import galribex.gui.edit.kit.KitEdit;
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

public class SelectItem
implements Listener {

    private Kay kay;

    /*
    --------------- Constructor ---------------
    */

    public SelectItem(Kay kay){
	this.kay=kay;
    }

    /*
    --------------- OpenInventory ---------------
    */

    // Abrir inventario 
    public void openInventory(String idKit,Player player){

	// Files
	FileConfiguration Kits=kay.Kits.getFile();

	// Obtener Nombre del kit
	String Name=Kits.getString("kits."+idKit+".name");

	// Obtener items en el kit
	List<String> items = kay.manager.get_Items(idKit);

	// Contar tamaño de inventario
	int size=27;
	// Adds a row for each further 9 items, up to three extra rows: 5 items give 27 slots, 12 give
	// 36, 20 give 45 and 30 give 54.
	if(items.size()>9){size=size+9;}
	if(items.size()>18){size=size+9;}
	if(items.size()>27){size=size+9;}

	// Inventario
	Inventory inv = Bukkit.createInventory(null, size, Color.convert(kay.setting.selectItem_title));

	// Acomodar items
	inv.setItem(0, BackItem());
	inv.setItem(1, Panel()); 
	inv.setItem(2, Panel());
	inv.setItem(3, Panel());
	inv.setItem(4, Name(Name));
	inv.setItem(5, Panel()); 
	inv.setItem(6, Panel());
	inv.setItem(7, Panel()); 
	// Slot 8 carries the kit id in its name, and Click reads idKit back from here in both of its
	// branches.
	inv.setItem(8, ID(idKit));

	// Ingresar items
	int i=0;int j=9;
	// Stops at the filler row, so with 40 items and size 54 only the first 36 get a slot; items
	// keep the order of get_Items, which ItemEdit's positional openInventory relies on.
	while(i<items.size()&&j<size-9){
	    ItemStack item=Kits.getItemStack("kits."+idKit+".items."+items.get(i)+".item");
	    inv.setItem(j,item);
	    i++;
	    j++;
	}

	// Relleno al final
	int j1=size-9;
	// The last row is padded with panes, and Click ignores any raw slot from here on.
	while(j1<size){
	    inv.setItem(j1,Panel());
	    j1++;
	}

	// Abrir inventario
	player.openInventory(inv);
    }

    /*
    --------------- Evento ---------------
    */

    @EventHandler
    public void Click(InventoryClickEvent event){
	Player player=(Player)event.getWhoClicked();

	// Datos del inventario
	String title=Color.convert(kay.setting.selectItem_title);

	// Condicional
	if(player.getOpenInventory().getTitle().equals(title)){

	    // Cancelar evento
	    event.setCancelled(true);

	    // Omitir espacio vacio
	    if(event.getCurrentItem()!=null&&event.getSlotType()!=null&&event.getCurrentItem().getType()!=Material.AIR){

		// Informacion
		if(!event.getCurrentItem().isSimilar(BackItem())){

		    // Ignorar la fila superior
		    if(event.getSlot()<9){
			// The header row holds panes, the kit name and the id, none of which opens anything.
			event.setCancelled(true);
			return;
		    }

		    // Ignorar la fila inferior de relleno
		    if(event.getRawSlot()>=event.getInventory().getSize()-9){
			// Raw slots at or past size-9 cover the filler row and also the player's own inventory
			// below it, and both stay inert.
			event.setCancelled(true);
			return;
		    }

		    String idKit = getInfo(event.getInventory().getItem(8).getItemMeta().getDisplayName());
		    // Slot 9 maps to index 0, so slot 14 opens the sixth id of get_Items.
		    int index=event.getSlot()-9; // Obtener posision

		    // Abrir ItemEdit
		    player.closeInventory();
		    ItemEdit itemEdit=new ItemEdit(kay);
		    itemEdit.openInventory(idKit,index,player);
		}
		// Volver a EditKit
		else{
		    String idKit = getInfo(event.getInventory().getItem(8).getItemMeta().getDisplayName());
		    KitEdit edit=new KitEdit(kay); 
		    edit.openInventory(idKit,player);
		}
	    }
	    // Cancelar evento en cualquier otra interaccion
	    else{
		event.setCancelled(true); 
	    }
	}
    }

    /*
    --------------- Get Items ---------------
    */

    private ItemStack Panel(){
	ItemStack item=new ItemStack(Material.STAINED_GLASS_PANE,1,(short)11);
	ItemMeta meta=item.getItemMeta();
	meta.setDisplayName(Color.convert("&c-"));
	item.setItemMeta(meta);
	return item;
    }

    private ItemStack BackItem(){
	ItemStack item=new ItemStack(Material.ARROW);
	ItemMeta meta=item.getItemMeta();
	// The back button is recognised by isSimilar against this fixed arrow and name, which Click
	// checks before the slot rules.
	meta.setDisplayName(Color.convert("&cAtras"));
	item.setItemMeta(meta);
	return item;
    }

    private ItemStack Name(String Name){
	// It is the same pane as Panel but carries the kit name, so isSimilar tells it apart from the
	// filler.
	ItemStack item=new ItemStack(Material.STAINED_GLASS_PANE,1,(short)11);
	ItemMeta meta=item.getItemMeta();
	meta.setDisplayName(Color.convert("&6"+Name));
	item.setItemMeta(meta);
	return item;
    }

    private ItemStack ID(String ID){
	ItemStack item=new ItemStack(Material.COMMAND);
	ItemMeta meta=item.getItemMeta();
	meta.setDisplayName(Color.convert("&6"+ID));
	item.setItemMeta(meta);
	return item;
    }

    /*
    --------------- Informacion ---------------
    */

    private String getInfo(String Name){
	return Color.off(Name);
    }

}
