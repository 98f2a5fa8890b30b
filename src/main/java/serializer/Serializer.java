/*
 * Contract for turning named values into text and parsing text back into ParsedEntry objects.
 */
package serializer;

import entry.ParsedEntry;

public interface Serializer {

    ParsedEntry deserialize(String text);

    <T> String serialize(boolean lazy, String name, T data);
}
