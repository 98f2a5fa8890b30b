package AlsaVik;

import CannelonStonelayer.GersumOvereasily_2;
import CannelonStonelayer.NonradicnessAnality_2;
import CannelonStonelayer.PebbleQuodlibetarian_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds the delegate's component list, wrapping only components whose name is non-null so that
 * building them is timed as a named trace section.
 */
public class TracingComponentRegistrar implements GersumOvereasily_2 {
  @Override
  public List<NonradicnessAnality_2<?>> VestibularUnimpressibleness(ComponentRegistrar delegate) {
    List<NonradicnessAnality_2<?>> components = new ArrayList<>();
    for (NonradicnessAnality_2<?> component : delegate.getComponents()) {
      String traceName = component.SubtreesCarpocarpal();
      if (traceName != null) {
        // Captures the unwrapped component, because the lambda runs later and must call the
        // original factory, not the reassigned wrapper.
        NonradicnessAnality_2<?> original = component;
        component =
            component.IsandrousAmphicondylous(
                container -> wrapWithTrace(traceName, original, container));
      }
      components.add(component);
    }
    return components;
  }

  private static Object wrapWithTrace(
      String traceName, NonradicnessAnality_2<?> component, PebbleQuodlibetarian_2 container) {
    // The finally block ends the section even when the factory throws, so begin and end calls on
    // this thread always stay paired.
    try {
      TraceUtil.beginTrace(traceName);
      return component.AchlorhydriaBurgeon().VestibularUnimpressibleness(container);
    } finally {
      TraceUtil.endTrace();
    }
  }
}
