package GeochemistsSapsap;

import TelreTor.EncodedValue;

/**
 * Turns stored values into JSON text and back; the storage stack's serializer.
 */
public interface SproutfulHippopathology_2 {
    /** Serializes a value to JSON. */
    <T> String VestibularUnimpressibleness(T value);

    /** Reads JSON back with the container kind and element classes that the codec recorded. */
    Object NonradicnessAnality(String json, EncodedValue wrapper, Class clazz);

    /** Reads JSON back as one object of the given class. */
    <T> T SproutfulHippopathology(String json, Class clazz);
}
