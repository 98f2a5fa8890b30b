/*
 * Converts storage values to JSON with the given Gson and back. For container kinds it rebuilds
 * the generic type from the classes the codec recorded, so the elements come back as their own
 * classes.
 */
package GeochemistsSapsap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

import TelreTor.EncodedValue;

/**
 * Gson serializer of the storage stack. The kind chars are the codec's: '1' List, '2' Map, '3' Set,
 * anything else a single value.
 */
public class GsonValueSerializer implements ValueSerializer {
    private final Gson gson;

    public GsonValueSerializer(Gson gson) {
        this.gson = gson;
    }

    @Override
    public <T> String serialize(T value) {
        // Null stays null instead of becoming the JSON text "null".
        return value == null ? null : gson.toJson(value);
    }

    @Override
    public Object deserialize(String json, EncodedValue wrapper, Class clazz) {
        // For example, kind '1' with typeClass String gives List<String>. Without that type, Gson
        // would read a raw List's objects as maps.
        Type type = clazz;
        if (wrapper.type == '1' && wrapper.typeClass != null) {
            type = TypeToken.getParameterized(List.class, wrapper.typeClass).getType();
        } else if (wrapper.type == '2' && wrapper.typeClass != null && wrapper.elementClass != null) {
            type = TypeToken.getParameterized(Map.class, wrapper.typeClass, wrapper.elementClass).getType();
        } else if (wrapper.type == '3' && wrapper.typeClass != null) {
            type = TypeToken.getParameterized(Set.class, wrapper.typeClass).getType();
        } else if (type == null) {
            type = wrapper.typeClass;
        }
        return gson.fromJson(json, type);
    }

    @Override
    public <T> T deserializeAs(String json, Class clazz) {
        // This cast is unchecked, so a T that does not match clazz fails where the result is used,
        // not here.
        return (T) gson.fromJson(json, clazz);
    }
}
