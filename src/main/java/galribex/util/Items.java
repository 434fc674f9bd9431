/*
 * Holds a kit id and its item ids. add_idItem grows the array by copying into one a slot longer,
 * keeping insertion order.
 */
package galribex.util;

public class Items {
  public String idKit;
  
  public String[] idItems;
  
  public Items(String idKit) {
    this.idKit = idKit;
    this.idItems = new String[0];
  }
  
  public void add_idItem(String id) {
    int size = this.idItems.length;
    String[] newItems = new String[size + 1];
    System.arraycopy(this.idItems, 0, newItems, 0, size);
    newItems[size] = id;
    this.idItems = newItems;
  }
}
