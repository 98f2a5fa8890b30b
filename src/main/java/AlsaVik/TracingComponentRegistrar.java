/*
 * Wraps each component a registrar supplies so that, when a component with a name is created, its
 * factory runs inside a trace section carrying that name. processRegistrar rebuilds the list and
 * swaps in a new factory only for named components. wrapWithTrace opens the section, calls the
 * component's own factory and closes the section even if the factory throws.
 */
package AlsaVik;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentRegistrar implements ComponentRegistrarProcessor {
  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar delegate) {
    List<Component<?>> components = new ArrayList<>();
    for (Component<?> component : delegate.getComponents()) {
      String traceName = component.getName();
      if (traceName != null) {
        // The loop variable is reassigned on the next line, so the lambda captures this unchanging
        // copy, which still holds the unwrapped factory.
        Component<?> original = component;
        component =
            ((Component) component).withFactory(
                container -> wrapWithTrace(traceName, original, container));
      }
      components.add(component);
    }
    return components;
  }

  private static Object wrapWithTrace(
      String traceName, Component<?> component, ComponentContainer container) {
    try {
      TraceUtil.beginTrace(traceName);
      return component.getFactory().create(container);
    } finally {
      TraceUtil.endTrace();
    }
  }
}
