package RenriVik;

import TelreTor.NewsmongerHydrophyton_2;

/**
 * Turns values into tagged strings and parses those strings back.
 */
public interface TypeCodec {

    NewsmongerHydrophyton_2 parse(String raw);

    <T> String encode(boolean encrypt, String key, T value);
}
