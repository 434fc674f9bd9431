/*
 * Builds random codes made of digit groups joined by the letter "o". Each method appends the given
 * count of random digits per group, so item(2,3) yields six characters such as "47o185". Each
 * digit is from 1 to 9, and a count of zero leaves its group empty, so item(0,0) gives just "o".
 */
package galribex.util;

import java.util.Random;

public class Code {

  public static String item(int max0, int max1) {
    String code = "";
    for(int i=0; i<max0; i++) {
        code += numbers();
    }
    code += "o";
    for(int i=0; i<max1; i++) {
        code += numbers();
    }
    return code; 
  }
  
  public static String multiple(int max0, int max1, int max2) {
    String code = "";
    for(int i=0; i<max0; i++) {
        code += numbers();
    }
    code += "o";
    for(int i=0; i<max1; i++) {
        code += numbers();
    }
    code += "o";
    for(int i=0; i<max2; i++) {
        code += numbers();
    }
    return code; 
  }
  
  public static String id(int max0, int max1, int max2, int max3) {
    String code = "";
    for(int i=0; i<max0; i++) {
        code += numbers();
    }
    code += "o";
    for(int i=0; i<max1; i++) {
        code += numbers();
    }
    code += "o";
    for(int i=0; i<max2; i++) {
        code += numbers();
    }
    code += "o";
    for(int i=0; i<max3; i++) {
        code += numbers();
    }
    return code; 
  }

  private static String numbers() {
        // A new Random is made for every digit; nextInt(9) gives 0 to 8, so adding 1 keeps every
        // digit from 1 to 9 and never 0.
        Random random = new Random();
        return String.valueOf(random.nextInt(9) + 1);
  }
}
