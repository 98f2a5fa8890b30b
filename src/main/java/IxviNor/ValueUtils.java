/*
 * Forwards to Resources.getValueForDensity, which writes its result into outValue for the given id
 * and density.
 */
package IxviNor;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.NonNull;

public class ValueUtils {
  public static void getValueForDensity(@NonNull Resources res, int id, int density,
      @NonNull TypedValue outValue, boolean resolveRefs) {
    res.getValueForDensity(id, density, outValue, resolveRefs);
  }
}
