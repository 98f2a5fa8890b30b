package GeochemistsSapsap;

import TelreTor.EncodedValue;

/**
 * Turns stored values into JSON text and back; the storage stack's serializer.
 */
public interface ValueSerializer {
    /** Serializes a value to JSON. */
    <T> String serialize(T value);

    /** Reads JSON back with the container kind and element classes that the codec recorded. */
    Object deserialize(String json, EncodedValue wrapper, Class clazz);

    /** Reads JSON back as one object of the given class. */
    <T> T deserializeAs(String json, Class clazz);
}
