/*
 * Builds a 27-slot editor for one stored kit item and handles clicks in it. Either openInventory
 * reads the item and the kit name from the Kits configuration under kits.<idKit>.items.<idItem>,
 * then places info panes, the item itself in centre slot 13 and action buttons, and opens the
 * view. Click recognises the view only by its title and cancels every click there. It reads the
 * kit and item ids back from the names of slots 2 and 20, so those two slots carry the state
 * between opening and clicking. Buttons hand the edit over to kay.info with a chat message, delete
 * the item, or return to KitEdit.
 */
package galribex.gui.edit.item;

import java.util.ArrayList;
import java.util.List;

import galribex.Kay;
import galribex.gui.edit.kit.KitEdit;
import galribex.util.Color;
import galribex.util.Send;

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

public class ItemEdit
implements Listener {

    /**
     * Plugin object through which settings, the Kits and Messages files, the manager, info and
     * prefix are reached; it is passed on to every screen this class opens.
     */
    private Kay kay;

    /*
    --------------- Constructor ---------------
    */

    public ItemEdit(Kay kay){
	this.kay=kay;
    }

    /*
    --------------- OpenInventory ---------------
    */

    // Abrir por nombre del item
    public void openInventory(String idKit,String idItem,Player player){
	// Three rows of nine slots; every slot number below assumes exactly this size.
	Inventory inv = Bukkit.createInventory(null, 27 , Color.convert(kay.setting.editItem_title));

	// Files
	FileConfiguration Kits=kay.Kits.getFile();

	// Items
	ItemStack item = Kits.getItemStack("kits."+idKit+".items."+idItem+".item");

	// Infomacion
	String kitName = Kits.getString("kits."+idKit+".name");

	// Acomodar items
	inv.setItem(0,  PanelBlue());  
	inv.setItem(1,  KitId());
	// Slot 2 holds the kit id as its display name, and Click recovers idKit from this slot, so
	// moving it breaks every button that needs the kit.
	inv.setItem(2,  KitIdInfo(idKit));
	inv.setItem(9,  Back());
	inv.setItem(10, KitName());
	inv.setItem(11, KitNameInfo(kitName));
	inv.setItem(18, PanelBlue()); 
	inv.setItem(19, ItemID());
	// Slot 20 likewise carries idItem for Click to read back.
	inv.setItem(20, ItemIDInfo(idItem));
	inv.setItem(3,  PanelRed()); 
	inv.setItem(4,  PanelRed());
	inv.setItem(5,  PanelRed());
	inv.setItem(12, PanelRed()); 
	// Slot 13 shows the stored item, and Click rebuilds the name and amount buttons from whatever
	// sits here, so those comparisons depend on this exact stack.
	inv.setItem(13, item);
	inv.setItem(14, PanelRed());
	inv.setItem(21, PanelRed()); 
	inv.setItem(22, PanelRed());
	inv.setItem(23, PanelRed());
	inv.setItem(6,  PanelBlue()); 
	inv.setItem(7,  SetName(item));
	inv.setItem(8,  SetLore(item));
	inv.setItem(15, PanelBlue()); 
	inv.setItem(16, SetCant(item));
	inv.setItem(17, Enchants(item));
	inv.setItem(24, PanelBlue()); 
	// SetExpire reads the expire value from the file now, and Click rereads it to build its
	// comparison copy, so both show the same value unless the file changes in between.
	inv.setItem(25, SetExpire(idKit,idItem));
	inv.setItem(26, Delete());

	// Abrir inventario
	player.openInventory(inv);
    }

    // Abrir por posision
    public void openInventory(String idKit,int index,Player player){
	Inventory inv = Bukkit.createInventory(null, 27 , Color.convert(kay.setting.editItem_title));

	// Files
	FileConfiguration Kits=kay.Kits.getFile();

	// Obtener idItem
	String idItem=kay.manager.get_Items(idKit).get(index);

	// Items
	ItemStack item = Kits.getItemStack("kits."+idKit+".items."+idItem+".item");

	// Infomacion
	String kitName = Kits.getString("kits."+idKit+".name");

	// Acomodar items
	inv.setItem(0,  PanelBlue());  
	// The layout matches the other openInventory slot for slot, because Click relies on the same
	// positions whichever way the view was opened.
	inv.setItem(1,  KitId());
	inv.setItem(2,  KitIdInfo(idKit));
	inv.setItem(9,  Back());
	inv.setItem(10, KitName());
	inv.setItem(11, KitNameInfo(kitName));
	inv.setItem(18, PanelBlue()); 
	inv.setItem(19, ItemID());
	inv.setItem(20, ItemIDInfo(idItem));
	inv.setItem(3,  PanelRed()); 
	inv.setItem(4,  PanelRed());
	inv.setItem(5,  PanelRed());
	inv.setItem(12, PanelRed()); 
	inv.setItem(13, item);
	inv.setItem(14, PanelRed());
	inv.setItem(21, PanelRed()); 
	inv.setItem(22, PanelRed());
	inv.setItem(23, PanelRed());
	inv.setItem(6,  PanelBlue()); 
	inv.setItem(7,  SetName(item));
	inv.setItem(8,  SetLore(item));
	inv.setItem(15, PanelBlue()); 
	inv.setItem(16, SetCant(item));
	inv.setItem(17, Enchants(item));
	inv.setItem(24, PanelBlue()); 
	inv.setItem(25, SetExpire(idKit,idItem));
	inv.setItem(26, Delete());

	// Abrir inventario
	player.openInventory(inv);
    }

    /*
    --------------- Evento ---------------
    */

    @EventHandler
    public void Click(InventoryClickEvent event){
	// The view is identified only by comparing the open view's title with the converted setting,
	// so any inventory with that same title is handled here too.
	Player player=(Player)event.getWhoClicked();

	// Datos del inventario
	String title=Color.convert(kay.setting.editItem_title);

	// Condicional
	if(player.getOpenInventory().getTitle().equals(title)){

	    // Cancelar evento
	    event.setCancelled(true);

	    // Omitir espacio vacio
	    if(event.getCurrentItem()!=null&&event.getSlotType()!=null){

		// Messagges
		FileConfiguration messages=kay.Messages.getFile();

		// Prefix
		String p=kay.prefix;

		// Informacion
		String idKit = getInfo(event.getInventory().getItem(2) .getItemMeta().getDisplayName());
		// The ids read here match the stored configuration keys only if getInfo gives back the
		// plain id from the "&6"+id names written by openInventory.
		String idItem= getInfo(event.getInventory().getItem(20).getItemMeta().getDisplayName());
		// The kit item from slot 13 is needed to rebuild the name and amount buttons for
		// comparison.
		ItemStack item = event.getInventory().getItem(13);

		// Detector de acciones
		if(event.getCurrentItem().isSimilar(Back())){
		    // Buttons are matched by isSimilar against freshly built copies, which compares type,
		    // data and meta but not amount, so every builder must produce identical meta on each
		    // call for the same inputs.
		    event.setCancelled(true); 

		    // Cerrar inventario
		    player.closeInventory(); 

		    // Abrir EditKit
		    KitEdit edit=new KitEdit(kay); 
		    edit.openInventory(idKit,player);
		}
		else if(event.getCurrentItem().isSimilar(SetName(item))) {
		    // Records a pending itemRename edit for this kit and item with kay.info before closing
		    // the view; the chat message key is that same mode name followed by .Start.
		    event.setCancelled(true); 

		    // Informacion
		    kay.info.itemEdit(player,"itemRename",idKit,idItem);

		    // Cerrar inventario
		    player.closeInventory(); 

		    // Avisar
		    Send.Player(p+messages.getString("itemRename.Start"),player);
		}
		else if(event.getCurrentItem().isSimilar(SetExpire(idKit,idItem))) {
		    // Same hand-off as rename with mode itemExpire; the button matches only because
		    // SetExpire rereads the same expire value that was shown.
		    event.setCancelled(true); 

		    // Informacion
		    kay.info.itemEdit(player,"itemExpire",idKit,idItem);

		    // Cerrar inventario
		    player.closeInventory(); 

		    // Avisar
		    Send.Player(p+messages.getString("itemExpire.Start"),player);
		}
		else if(event.getCurrentItem().isSimilar(SetCant(item))) {
		    // Mode itemCant; the match needs the amount in slot 13 unchanged since opening, e.g. a
		    // stack of 16 gives ">> 16 <<" in both copies.
		    event.setCancelled(true); 

		    // Informacion
		    kay.info.itemEdit(player,"itemCant",idKit,idItem);

		    // Cerrar inventario
		    player.closeInventory(); 

		    // Avisar
		    Send.Player(p+messages.getString("itemCant.Start"),player);
		}
		else if(event.getCurrentItem().isSimilar(SetLore(item))){
		    event.setCancelled(true); 
		}
		else if(event.getCurrentItem().isSimilar(Enchants(item))){
		    event.setCancelled(true); 
		}
		else if(event.getCurrentItem().isSimilar(Delete())){
		    // Removes the item through the manager, then reopens KitEdit for the same kit, whose
		    // id was read before the deletion.
		    event.setCancelled(true); 

		    // Borrar item
		    kay.manager.delete_Item(idKit,idItem);

		    // Cerrar inventario
		    player.closeInventory(); 

		    // Abrir EditKit
		    KitEdit edit=new KitEdit(kay); 
		    edit.openInventory(idKit,player);
		}
		// Cancelar evento en cualquier otra interaccion
		else{
		    // Clicks on the item in slot 13, on the panes and on the info items end here and do
		    // nothing beyond the cancel.
		    event.setCancelled(true); 
		}
	    }
	    // Cancelar evento en cualquier otra interaccion
	    else{
		// Reached when there is no current item, such as a click outside the window; the click
		// stays cancelled.
		event.setCancelled(true); 
	    }
	}
    }

    /*
    --------------- Get Items ---------------
    */

    private ItemStack PanelBlue(){
	// The data value picks the pane variant, and the two panels differ only in it: 11 here and 14
	// in PanelRed.
	ItemStack item=new ItemStack(Material.STAINED_GLASS_PANE,1,(short)11);
	ItemMeta meta=item.getItemMeta();
	meta.setDisplayName(Color.convert("&c-"));
	item.setItemMeta(meta);
	return item;
    }

    private ItemStack PanelRed(){
	ItemStack item=new ItemStack(Material.STAINED_GLASS_PANE,1,(short)14);
	ItemMeta meta=item.getItemMeta();
	meta.setDisplayName(Color.convert("&c-"));
	item.setItemMeta(meta);
	return item;
    }

    private ItemStack KitName(){
	ItemStack item=new ItemStack(Material.BOOK);
	ItemMeta meta=item.getItemMeta();
	meta.setDisplayName(Color.convert(kay.setting.editItem_KitName));
	item.setItemMeta(meta);
	return item;
    }

    private ItemStack KitNameInfo(String KitName){
	ItemStack item=new ItemStack(Material.PAPER);
	ItemMeta meta=item.getItemMeta();
	meta.setDisplayName(Color.convert("&6"+KitName));
	item.setItemMeta(meta);
	return item;
    }

    private ItemStack KitId(){
	ItemStack item=new ItemStack(Material.BOOK);
	ItemMeta meta=item.getItemMeta();
	meta.setDisplayName(Color.convert(kay.setting.editItem_KitID));
	item.setItemMeta(meta);
	return item;
    }

    private ItemStack KitIdInfo(String idKit){
	ItemStack item=new ItemStack(Material.PAPER);
	ItemMeta meta=item.getItemMeta();
	meta.setDisplayName(Color.convert("&6"+idKit));
	item.setItemMeta(meta);
	return item;
    }

    private ItemStack ItemID(){
	ItemStack item=new ItemStack(Material.BOOK);
	ItemMeta meta=item.getItemMeta();
	meta.setDisplayName(Color.convert(kay.setting.editItem_ItemID));
	item.setItemMeta(meta);
	return item;
    }

    private ItemStack ItemIDInfo(String idItem){
	ItemStack item=new ItemStack(Material.PAPER);
	ItemMeta meta=item.getItemMeta();
	meta.setDisplayName(Color.convert("&6"+idItem));
	item.setItemMeta(meta);
	return item;
    }

    private ItemStack Back(){
	ItemStack item=new ItemStack(Material.ARROW);
	ItemMeta meta=item.getItemMeta();
	meta.setDisplayName(Color.convert(kay.setting.editItem_Back));
	item.setItemMeta(meta);
	return item;
    }

    private ItemStack SetExpire(String idKit,String idItem){
	// Files
	FileConfiguration Kits=kay.Kits.getFile();

	// Lore
	List<String> lore=new ArrayList<String>();
	// getLong yields 0 when the key is missing, so an item without an expire entry shows ">> 0
	// <<", and a stored 3600 shows ">> 3600 <<".
	String expire=String.valueOf(Kits.getLong("kits."+idKit+".items."+idItem+".expire"));
	lore.add(Color.convert(kay.setting.editItem_ExpireInfo));
	lore.add(Color.convert("&6>> &e"+expire+" &6<<"));

	// Item
	ItemStack item=new ItemStack(347,1);
	ItemMeta meta=item.getItemMeta();
	meta.setLore(lore);
	meta.setDisplayName(Color.convert(kay.setting.editItem_Expire));
	item.setItemMeta(meta);
	return item;
    }

    private ItemStack SetCant(ItemStack i){
	// Cantidad
	String amount=String.valueOf(i.getAmount());

	// Lore
	List<String> lore=new ArrayList<String>();
	lore.add(Color.convert(kay.setting.editItem_CantInfo));
	lore.add(Color.convert("&6>> &e"+amount+" &6<<"));

	// Item
	ItemStack item=new ItemStack(Material.EGG);
	ItemMeta meta=item.getItemMeta();
	meta.setLore(lore);
	meta.setDisplayName(Color.convert(kay.setting.editItem_Cant));
	item.setItemMeta(meta);
	return item;
    }

    private ItemStack SetLore(ItemStack i){
	// Lore
	List<String> lore=new ArrayList<String>();
	lore.add(Color.convert(kay.setting.info_no_available));

	// Item
	ItemStack item=new ItemStack(Material.FEATHER);
	ItemMeta meta=item.getItemMeta();
	meta.setLore(lore);
	meta.setDisplayName(Color.convert(kay.setting.editItem_Lore));
	item.setItemMeta(meta);
	return item;
    }

    private ItemStack SetName(ItemStack i){
	// Nombre items
	String name="";
	// Falls back to an empty name when the stored item has no custom display name, which leaves
	// nothing between the ">>" and "<<" markers.
	if(i.getItemMeta().getDisplayName()!=null){
	    name=i.getItemMeta().getDisplayName();
	}

	// Lore
	List<String> lore=new ArrayList<String>();
	lore.add(Color.convert(kay.setting.editItem_RenameInfo));
	lore.add(Color.convert("&6>> "+name+" &6<<"));

	// Item
	ItemStack item=new ItemStack(Material.NAME_TAG);
	ItemMeta meta=item.getItemMeta();
	meta.setLore(lore);
	meta.setDisplayName(Color.convert(kay.setting.editItem_Rename));
	item.setItemMeta(meta);
	return item;
    }

    private ItemStack Enchants(ItemStack i){
	// Lore
	List<String> lore=new ArrayList<String>();
	lore.add(Color.convert(kay.setting.info_no_available));

	// Item
	ItemStack item=new ItemStack(Material.ENCHANTED_BOOK);
	ItemMeta meta=item.getItemMeta();
	meta.setLore(lore);
	meta.setDisplayName(Color.convert(kay.setting.editItem_Enchants));
	item.setItemMeta(meta);
	return item;
    }

    private ItemStack Delete(){
	// Click finds this button only by isSimilar, so its name must stay apart from any other
	// barrier placed in the view.
	ItemStack item=new ItemStack(Material.BARRIER);
	ItemMeta meta=item.getItemMeta();
	meta.setDisplayName(Color.convert(kay.setting.editItem_DeleteItem));
	item.setItemMeta(meta);
	return item;
    }

    /*
    --------------- Informacion ---------------
    */

    private String getInfo(String Name){
	// Click's ids equal the configuration keys only if this returns the id exactly as it was
	// passed to openInventory.
	return Color.off(Name);
    }

}
