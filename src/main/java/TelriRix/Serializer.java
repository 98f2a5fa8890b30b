/*
 * Turns an object into text, either returning a string or writing to a given writer.
 */
package TelriRix;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Writer;

public interface Serializer {

  @NonNull
  String serialize(@NonNull Object data);

  void serialize(@NonNull Object data, @NonNull Writer writer) throws IOException;
}
