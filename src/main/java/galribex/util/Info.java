/*
 * Tracks what each player is in the middle of editing, using two lists kept index-aligned: players
 * and the matching info arrays. Slot 0 holds the action type, slot 1 a kit id or name, and slot 2
 * an item id (itemEdit entries only). The adder methods append to both lists together, remove
 * deletes the same index from both, and the getters find the player's index first.
 */
package galribex.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Info {
  List<Player> players = new ArrayList<>();
  List<String[]> info = new ArrayList<>();
  
  /**
   * Returns -1 when the player is absent, so the getters and remove then throw
   * IndexOutOfBoundsException; callers should check exist first. With duplicates, the first entry
   * wins.
   */
  public int getIndex(Player player) {
    return this.players.indexOf(player);
  }
  
  public void remove(Player player) {
    int index = getIndex(player);
    this.players.remove(index);
    this.info.remove(index);
  }
  
  public boolean exist(Player player) {
    if (this.players.contains(player))
      return true; 
    return false;
  }
  
  public String getType(Player player) {
    int index = getIndex(player);
    return this.info.get(index)[0];
  }
  
  public String get_idKit(Player player) {
    int index = getIndex(player);
    // Slot 1 is read by both get_idKit and get_nameKit.
    return this.info.get(index)[1];
  }
  
  public String get_nameKit(Player player) {
    int index = getIndex(player);
    return this.info.get(index)[1];
  }
  
  public String get_idItem(Player player) {
    int index = getIndex(player);
    // Only entries made by itemEdit have a third slot; the two-slot entries throw
    // ArrayIndexOutOfBoundsException here.
    return this.info.get(index)[2];
  }
  
  public void set_nameKit(Player player, String name) {
    int index = getIndex(player);
    String[] e = this.info.get(index);
    e[1] = name;
    this.info.set(index, e);
  }
  
  public void kitPermission(Player player, String name) {
    this.players.add(player);
    String[] e = { "kitPermission", name };
    this.info.add(e);
  }
  
  public void kitRename(Player player, String name) {
    this.players.add(player);
    String[] e = { "kitRename", name };
    this.info.add(e);
  }
  
  public void kitCooldown(Player player, String name) {
    this.players.add(player);
    String[] e = { "kitCooldown", name };
    this.info.add(e);
  }
  
  public void kitAdd(Player player, String name) {
    this.players.add(player);
    String[] e = { "kitAdd", name };
    this.info.add(e);
  }
  
  public void kitCreate(Player player) {
    this.players.add(player);
    // Stores the four-letter string "null", not a null reference.
    String[] e = { "kitCreate" , "null" };
    this.info.add(e);
  }
  
  public void itemEdit(Player player, String type, String idKit, String idItem) {
    this.players.add(player);
    String[] e = { type, idKit, idItem };
    this.info.add(e);
  }
}
