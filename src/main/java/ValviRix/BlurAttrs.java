/*
 * Index constants 0 to 2 into an attribute ID array for a blur view's radius, downsample factor
 * and overlay color.
 */
package ValviRix;

public final class BlurAttrs {
  public static final int RealtimeBlurView_realtimeBlurRadius = 0;

  public static final int RealtimeBlurView_realtimeDownsampleFactor = 1;

  public static final int RealtimeBlurView_realtimeOverlayColor = 2;

  public static final int[] RealtimeBlurView =
      new int[] { 2130969486, 2130969487, 2130969488 };
}
