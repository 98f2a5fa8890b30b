package TelriRix;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Writes typed values under a field descriptor. Each method returns a FieldEncoder, so calls can
 * be chained, and any of them may throw IOException.
 */
public interface FieldEncoder {

  @NonNull
  FieldEncoder encodeBoolean(@NonNull FieldDescriptor descriptor, boolean value)
          throws IOException;

  @NonNull
  FieldEncoder encodeInt(@NonNull FieldDescriptor descriptor, int value)
          throws IOException;

  @NonNull
  FieldEncoder encodeLong(@NonNull FieldDescriptor descriptor, long value)
          throws IOException;

  @NonNull
  FieldEncoder encodeDouble(@NonNull FieldDescriptor descriptor, double value)
          throws IOException;

  @NonNull
  FieldEncoder encodeObject(@NonNull FieldDescriptor descriptor, Object value)
          throws IOException;
}
