/*
 * Holds every user-facing text of the kit menus as public String fields, all filled in one pass by
 * load according to kay.lang. The value ES selects Spanish texts; any other value, including EN,
 * yields the same English set. Every field stays null until load has run, so the menus reading
 * these fields depend on load being called first.
 */
package galribex.kit;

import galribex.Kay;

public class Settings {
    
    /**
     * Only lang is read from the plugin instance here.
     */
    private Kay kay;
    
    public Settings(Kay kay){
        this.kay = kay;
    }
    
    /**
     * Texts for the kit list menu.
     */
    public String kits_title,kits_Create,kits_Close;
    
    /**
     * Preview compares both its open view's title and its buttons with these on each click, so
     * reassigning them while a preview is open stops clicks in it from being recognised.
     */
    public String preview_title,preview_Back,preview_Edit;
    
    /**
     * Kit editing menu texts; each branch of load assigns all eleven.
     */
    public String editKit_title,editKit_Back,editKit_DeleteKit,
            editKit_Permission,editKit_PermissionInfo,editKit_Rename,editKit_RenameInfo,
            editKit_Cooldown,editKit_CooldownInfo,editKit_EditItem,editKit_AddItem;
    
    /**
     * Item editing menu texts; each branch of load assigns all fourteen.
     */
    public String editItem_title,editItem_Back,editItem_KitID,editItem_KitName,
            editItem_ItemID,editItem_Rename,editItem_RenameInfo,editItem_Lore,
            editItem_Cant,editItem_CantInfo,editItem_Expire,editItem_ExpireInfo,
            editItem_Enchants,editItem_DeleteItem;
    
    /**
     * info_cooldown and info_available_in carry a %time% token.
     */
    public String info_cooldown,info_available_in,info_no_available,info_click_claim,
            info_click_preview,info_available;
    
    /**
     * Title for the item selection menu.
     */
    public String selectItem_title;
            
    
    /**
     * lang is compared case-sensitively with equals, so a value such as es falls to the English
     * texts, and lang must not be null. Each call reassigns every field from the current lang,
     * since all three branches set the same full field list.
     */
    public void load(){
        if(kay.lang.equals("ES")){
            this.kits_title = "&9Kits";
            this.kits_Create = "&aCrear Kit";
            this.kits_Close = "&cCerrar";
            
            this.preview_title = "&9Vista previa";
            this.preview_Back = "&cAtras";
            this.preview_Edit = "&aEditar Kit";
            
            this.editKit_title = "&9Modo de edición de kits";
            this.editKit_Back = "&cAtras";
            this.editKit_AddItem = "&aAgregar Item";
            this.editKit_EditItem = "&aEditar Item";
            this.editKit_Cooldown = "&aCambiar el Enfriamiento";
            this.editKit_CooldownInfo = "&6Enfriamiento Actual";
            this.editKit_Rename = "&aCambiar el Nombre";
            this.editKit_RenameInfo = "&6Nombre Actual";
            this.editKit_Permission = "&aCambiar Permiso";
            this.editKit_PermissionInfo = "&6Permiso Actual";
            this.editKit_DeleteKit = "&cBorrar Kit";
            
            this.editItem_title = "&9Modo de edición de items";
            this.editItem_Back = "&cAtras";
            this.editItem_KitName = "&aNombre del kit";
            this.editItem_KitID = "&aID del Kit";
            this.editItem_KitName = "&aNombre del Kit";
            this.editItem_ItemID = "&aID del Item";
            this.editItem_Rename = "&aCambiar Nombre";
            this.editItem_RenameInfo = "&6Nombre Actual";
            this.editItem_Lore = "&aCambiar Lore";
            this.editItem_Cant = "&aCambiar Cantidad";
            this.editItem_CantInfo = "&6Cantidad Actual";
            this.editItem_Expire = "&aCambiar tiempo de expiración";
            this.editItem_ExpireInfo = "&6Tiempo Actual";
            this.editItem_Enchants = "&aEncantamientos";
            this.editItem_DeleteItem = "&cBorrar Item";
            
            this.selectItem_title = "&9Selección de Item";
            
            // load keeps %time% as a literal token and substitutes nothing.
            this.info_cooldown = "&aEnfriamiento >> %time%";
            this.info_available = "&aDisponible";
            this.info_available_in = "&6Disponible en >> %time%";
            this.info_no_available = "&cNo Disponible";
            this.info_click_claim = "&8>> Click-Izquierdo para reclmar <<";
            this.info_click_preview = "&8>> Click-Derecho para una vista previa <<";
        }else{
            // This branch and the fallback below assign identical texts, so an unrecognised lang
            // gives exactly the EN result.
            if(kay.lang.equals("EN")){
                this.kits_title = "&9Kits";
                this.kits_Close = "&cClose";
                this.kits_Create = "&aCreate";
            
                this.preview_title = "&9Preview";
                this.preview_Back = "&cBack";
                this.preview_Edit = "&aEdit Kit";
                
                this.editKit_title = "&9Edit Mode of Kits";
                this.editKit_Back = "&cBack";
                this.editKit_AddItem = "&aAdd Item";
                this.editKit_EditItem = "&aEdit Item";
                this.editKit_Cooldown = "&aChange Cooldown";
                this.editKit_CooldownInfo = "&6Current Cooldown";
                this.editKit_Rename = "&aChange Name";
                this.editKit_RenameInfo = "&6Current Name";
                this.editKit_Permission = "&aChange Permission";
                this.editKit_PermissionInfo = "&6Current Permission";
                this.editKit_DeleteKit = "&cDelete Kit";
                
                this.editItem_title = "&9Edit Mode of items";
                this.editItem_Back = "&cBack";
                this.editItem_KitName = "&aKit Name";
                this.editItem_KitID = "&aKit ID";
                this.editItem_ItemID = "&aItem ID";
                this.editItem_Rename = "&aChange Name";
                this.editItem_RenameInfo = "&6Current Name";
                this.editItem_Lore = "&aChange Lore";
                this.editItem_Cant = "&aChange Cant";
                this.editItem_CantInfo = "&6Current Amount";
                this.editItem_Expire = "&aChange Expire Time";
                this.editItem_ExpireInfo = "&6Current Time";
                this.editItem_Enchants = "&aEnchantmens";
                this.editItem_DeleteItem = "&cDelete Item";
                
                this.selectItem_title = "&9Select Item";
                
                this.info_cooldown = "&aCooldown >> %time%";
                this.info_available = "&aAvailable";
                this.info_available_in = "&6Available in >> %time%";
                this.info_no_available = "&cNo Available";
                this.info_click_claim = "&8>> Left-Click for claim <<";
                this.info_click_preview = "&8>> Right-Click for preview <<";
            }else{
                this.kits_title = "&9Kits";
                this.kits_Close = "&cClose";
                this.kits_Create = "&aCreate";
            
                this.preview_title = "&9Preview";
                this.preview_Back = "&cBack";
                this.preview_Edit = "&aEdit Kit";
                
                this.editKit_title = "&9Edit Mode of Kits";
                this.editKit_Back = "&cBack";
                this.editKit_AddItem = "&aAdd Item";
                this.editKit_EditItem = "&aEdit Item";
                this.editKit_Cooldown = "&aChange Cooldown";
                this.editKit_CooldownInfo = "&6Current Cooldown";
                this.editKit_Rename = "&aChange Name";
                this.editKit_RenameInfo = "&6Current Name";
                this.editKit_Permission = "&aChange Permission";
                this.editKit_PermissionInfo = "&6Current Permission";
                this.editKit_DeleteKit = "&cDelete Kit";
                
                this.editItem_title = "&9Edit Mode of items";
                this.editItem_Back = "&cBack";
                this.editItem_KitID = "&aKit ID";
                this.editItem_KitName = "&aKit Name";
                this.editItem_ItemID = "&aItem ID";
                this.editItem_Rename = "&aChange Name";
                this.editItem_RenameInfo = "&6Current Name";
                this.editItem_Lore = "&aChange Lore";
                this.editItem_Cant = "&aChange Cant";
                this.editItem_CantInfo = "&6Current Amount";
                this.editItem_Expire = "&aChange Expire Time";
                this.editItem_ExpireInfo = "&6Current Time";
                this.editItem_Enchants = "&aEnchantmens";
                this.editItem_DeleteItem = "&cDelete Item";
                
                this.selectItem_title = "&9Select Item";
                
                this.info_cooldown = "&aCooldown >> %time%";
                this.info_available = "&aAvailable";
                this.info_available_in = "&6Available in >> %time%";
                this.info_no_available = "&cNo Available";
                this.info_click_claim = "&8>> Left-Click for claim <<";
                this.info_click_preview = "&8>> Right-Click for preview <<";
            }
        }
    }
    
}
