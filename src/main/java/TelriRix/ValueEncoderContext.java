/*
 * Writes named boolean values; each call returns a context so calls can be chained.
 */
package TelriRix;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ValueEncoderContext {

  @NonNull
  ValueEncoderContext name(String name) throws IOException;

  @NonNull
  ValueEncoderContext value(boolean value) throws IOException;
}
