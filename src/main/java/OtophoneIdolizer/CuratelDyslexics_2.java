/*
 * Creates one cached thread pool on first use and returns it on every later call; the synchronized
 * getter stops two threads from creating two pools.
 */
package OtophoneIdolizer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background executor of the ad SDK.
 */
public class CuratelDyslexics_2 {
    private static ExecutorService executor;

    public static synchronized ExecutorService SproutfulHippopathology() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }
}
