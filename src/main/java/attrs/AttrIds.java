/*
 * Exposes a fixed table of thirteen integer ids, in ascending order, as one public static array.
 */
package attrs;

public final class AttrIds {
   public static final int[] ids = new int[]{
        2130968911,
        2130969114,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969132,
        2130969532,
        2130969723,
        2130969724,
        2130969725,
        2130969726
   };
}
