package AlsaVik;

import android.os.Build;
import android.os.Trace;

public final class TraceUtil {
  /**
   * Begins a trace with the given name.
   *
   * <p>This is a no-op before API level 18.
   *
   * @param name The trace name.
   */
  public static void beginTrace(String name) {
    // Trace sections need API 18, so older devices skip tracing silently and callers need no
    // version check of their own.
    if (Build.VERSION.SDK_INT >= 18) {
      Trace.beginSection(name);
    }
  }

  /**
   * Ends the most recently begun trace on this thread.
   *
   * <p>This is a no-op before API level 18.
   */
  public static void endTrace() {
    if (Build.VERSION.SDK_INT >= 18) {
      Trace.endSection();
    }
  }
}
