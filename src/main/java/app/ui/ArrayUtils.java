package app.ui;

/**
 * Array related utility methods
 */
public abstract class ArrayUtils {

  /**
   * Check if given array is not empty and contains only zeros
   */
  public static boolean isAllZero(int[] ints) {
    // An empty array returns false, not true.
    if (ints.length < 1) return false;

    for (int i : ints) {
      if (i != 0) return false;
    }
    return true;
  }
}
