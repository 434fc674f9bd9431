/*
 * Reads and writes kit data in the Kits configuration file, laid out as kits.<kitId> with name,
 * cooldown and permission, and kits.<kitId>.items.<itemId> with a stored ItemStack and an expire
 * value. Ids come from Code.multiple at creation and are then used only as path keys. Every
 * mutating method saves the file and then reloads it before returning, so a change is written when
 * the call ends.
 */
package galribex.kit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import galribex.Kay;
import galribex.util.Code;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

public class Manager {
    
    private Kay kay;
    
    public Manager(Kay kay){
        this.kay = kay;
    }
    
    /**
     * True when anything sits at kits.<idKit>, whether or not it has a name or items.
     */
    public boolean existKit(String idKit){
        FileConfiguration Kits = kay.Kits.getFile();
        if(Kits.contains("kits."+idKit)){
            return true;
        }else{
            return false;
        }
    }
    
    /**
     * Lists only direct child keys of kits; an absent section gives an empty list, not null.
     */
    public List<String> get_Kits(){
        List<String> result = new ArrayList();
        FileConfiguration kits = kay.Kits.getFile();
        if(kits.contains("kits")){
            Object[] ids = kits.getConfigurationSection("kits").getKeys(false).toArray();
            int i = 0;
            while (i<ids.length){
               result.add(ids[i].toString());
               i++;
            } return result;
        }else{
            return result;
        }
    }
    
    /**
     * A kit with no items section yet, such as one just made by create_Kit, gives an empty list.
     */
    public List<String> get_Items(String idKit){
        List<String> result = new ArrayList();
        FileConfiguration kits = kay.Kits.getFile();
        if(kits.contains("kits."+idKit+".items")){
            Object[] ids = kits.getConfigurationSection("kits."+idKit+".items").getKeys(false).toArray();
            int i = 0;
            while (i<ids.length){
               result.add(ids[i].toString());
               i++;
            } return result;
        }else{
            return result;
        }
    }
    
    /**
     * The new kit gets no items section and its permission is the literal default.
     */
    public void create_Kit(String name,long cooldown){
        FileConfiguration kits = kay.Kits.getFile();
        String id = Code.multiple(3,5,3);
        kits.set("kits."+id+".name", name);
        kits.set("kits."+id+".cooldown", cooldown);
        kits.set("kits."+id+".permission", "default");
        kay.Kits.saveFile();
        kay.Kits.reloadFile();
    }
    
    /**
     * The kits section must exist, since getConfigurationSection returns null otherwise; the
     * remaining entries from getValues are written back as the whole kits section.
     */
    public void delete_Kit(String idKit){
        FileConfiguration Kits = kay.Kits.getFile();
        Map<String, Object> Data = Kits.getConfigurationSection("kits").getValues(false);
        Data.remove(idKit);
        Kits.set("kits", Data);
        kay.Kits.saveFile();
        kay.Kits.reloadFile();
    }
    
    public String get_Name(String id){
        FileConfiguration kits = kay.Kits.getFile();
        return kits.getString("kits."+id+".name");
    }
    
    public void set_Name(String id,String name){
        FileConfiguration kits = kay.Kits.getFile();
        kits.set("kits."+id+".name",name);
        kay.Kits.saveFile();
        kay.Kits.reloadFile();
    }
    
    /**
     * The value is parsed from text, so a missing or non-numeric cooldown throws
     * NumberFormatException rather than giving a default.
     */
    public Long get_Cooldown(String id){
        FileConfiguration kits = kay.Kits.getFile();
        return Long.valueOf(kits.getString("kits."+id+".cooldown"));
    }
    
    public void set_Cooldown(String id,long cooldown){
        FileConfiguration kits = kay.Kits.getFile();
        kits.set("kits."+id+".cooldown",cooldown);
        kay.Kits.saveFile();
        kay.Kits.reloadFile();
    }
    
    public String get_Permission(String id){
        FileConfiguration kits = kay.Kits.getFile();
        return kits.getString("kits."+id+".permission");
    }
    
    public void set_Permission(String id,String permission){
        FileConfiguration kits = kay.Kits.getFile();
        kits.set("kits."+id+".permission",permission);
        kay.Kits.saveFile();
        kay.Kits.reloadFile();
    }
    
    public void create_Item(String idKit,ItemStack item,long expire){
        FileConfiguration kits = kay.Kits.getFile();
        String idItem = Code.multiple(4,3,4);
        kits.set("kits."+idKit+".items."+idItem+".item",item);
        kits.set("kits."+idKit+".items."+idItem+".expire",expire);
        kay.Kits.saveFile();
        kay.Kits.reloadFile();
    }
    
    /**
     * Same rebuild as delete_Kit one level down; the kit's items section must exist.
     */
    public void delete_Item(String idKit,String idItem){
        FileConfiguration Kits = kay.Kits.getFile();
        Map<String, Object> Data = Kits.getConfigurationSection("kits."+idKit+".items").getValues(false);
        Data.remove(idItem);
        Kits.set("kits."+idKit+".items", Data);
        kay.Kits.saveFile();
        kay.Kits.reloadFile();
    }
    
    /**
     * Returns null when no ItemStack is stored at that path.
     */
    public ItemStack get_Item(String idKit,String idItem){
        FileConfiguration kits = kay.Kits.getFile();
        return kits.getItemStack("kits."+idKit+".items."+idItem+".item");
    }
    
    public void set_Item(String idKit,String idItem,ItemStack item){
        FileConfiguration kits = kay.Kits.getFile();
        kits.set("kits."+idKit+".items."+idItem+".item",item);
        kay.Kits.saveFile();
        kay.Kits.reloadFile();
    }
    
    /**
     * Unlike get_Cooldown, getLong gives 0 when the expire value is missing.
     */
    public long get_Expire(String idKit,String idItem){
        FileConfiguration kits = kay.Kits.getFile();
        return kits.getLong("kits."+idKit+".items."+idItem+".expire");
    }
    
    public void set_Expire(String idKit,String idItem,long expire){
        FileConfiguration kits = kay.Kits.getFile();
        kits.set("kits."+idKit+".items."+idItem+".expire",expire);
        kay.Kits.saveFile();
        kay.Kits.reloadFile();
    }
    
}
