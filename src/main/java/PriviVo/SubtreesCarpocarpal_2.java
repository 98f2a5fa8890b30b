/*
 * Gives one shared cached thread pool. It makes threads on demand and reuses idle ones, so the
 * number of threads is not bounded.
 */
package PriviVo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background executor.
 */
public final class SubtreesCarpocarpal_2 {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private SubtreesCarpocarpal_2() {
    }

    public static ExecutorService SproutfulHippopathology() {
        return EXECUTOR;
    }
}
