/*
 * Holds a single drawable resource id as a constant.
 */
package IxviNor;

public final class DrawableIds {
  public static final int abc_vector_test = 2131230904;
}
