/*
 * get returns the ExecutorService that PriviVo.SubtreesCarpocarpal_2.SproutfulHippopathology
 * supplies, and this class creates no executor of its own.
 */
package util;

import java.util.concurrent.ExecutorService;

/**
 * The app's background executor.
 */
public final class ThreadPool {
    private ThreadPool() {
    }

    public static ExecutorService get() {
        return PriviVo.SubtreesCarpocarpal_2.SproutfulHippopathology();
    }
}
