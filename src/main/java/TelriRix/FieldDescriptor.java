/*
 * Names a field and attaches annotation instances keyed by their annotation type. of() gives a
 * descriptor with no properties. The Builder collects annotations, and a later one of the same
 * type replaces an earlier one. build snapshots them into an unmodifiable copy, so adding to the
 * builder afterwards leaves built descriptors unchanged. Equality and hash combine the name and
 * the property map, so two descriptors match only if both agree. getProperty looks up by
 * annotation class and returns null when none was added.
 */
package TelriRix;

import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {

  private final String name;

  private final Map<Class<?>, Object> properties;

  @NonNull
  public static FieldDescriptor of(@NonNull String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @NonNull
  public static Builder builder(@NonNull String name) {
    return new Builder(name);
  }

  public <T extends Annotation> T getProperty(@NonNull Class<T> protoClass) {
    // The cast is unchecked, but add stores each annotation under its own annotationType, so the
    // stored value matches the requested class.
    return (T) properties.get(protoClass);
  }

  @NonNull
  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor other = (FieldDescriptor) obj;
    return name.equals(other.name) && properties.equals(other.properties);
  }

  @Override
  public int hashCode() {
    return name.hashCode() * 31 + properties.hashCode();
  }

  @Override
  @NonNull
  public String toString() {
    return "FieldDescriptor{name="
            + name
            + ", properties="
            + properties.values()
            + "}";
  }

  private FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  public static final class Builder {

    private final String name;

    /**
     * Left null until the first add, so a builder with no annotations builds with the shared empty
     * map.
     */
    private Map<Class<?>, Object> properties = null;

    Builder(String name) {
      this.name = name;
    }

    @NonNull
    public <T extends Annotation> Builder add(@NonNull T attribute) {
      if (this.properties == null) {
        this.properties = new HashMap<>();
      }
      this.properties.put(attribute.annotationType(), attribute);
      return this;
    }

    @NonNull
    public FieldDescriptor build() {
      return new FieldDescriptor(
              this.name,
              (this.properties == null)
                      ? Collections.emptyMap()
                      : Collections.unmodifiableMap(new HashMap<>(this.properties)));
    }
  }
}
