/*
 * Converts a value's type header to and from its string form.
 */
package RenriVik;

import TelreTor.EncodedValue;

public interface TypeCodec {

    EncodedValue parse(String raw);

    <T> String encode(boolean encrypt, String key, T value);
}
