/*
 * Writes a model through a given encoder, with both passed as Object.
 */
package TelriRix;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ObjectEncoder<TModel> {

  void encode(@NonNull Object model, @NonNull Object fieldEncoder) throws IOException;
}
