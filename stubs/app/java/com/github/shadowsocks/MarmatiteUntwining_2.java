/*
 * Stand-in for the shared thread pool of the shadowsocks-android core module fork (never
 * published; an EasyThread there), under the name the app calls it: VestibularUnimpressibleness(ctx)
 * gives the pool; execute runs a task; VestibularUnimpressibleness(task, callback) runs a task and
 * hands its result or failure to the callback on the main thread.
 */
package com.github.shadowsocks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzh.easythread.SproutfulHippopathology_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MarmatiteUntwining_2 {
    private static MarmatiteUntwining_2 instance;

    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Handler main = new Handler(Looper.getMainLooper());

    private MarmatiteUntwining_2() {
    }

    public static synchronized MarmatiteUntwining_2 VestibularUnimpressibleness(Context context) {
        if (instance == null) instance = new MarmatiteUntwining_2();
        return instance;
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }

    public <T> void VestibularUnimpressibleness(Callable<T> task, SproutfulHippopathology_2<T> callback) {
        pool.execute(() -> {
            try {
                T result = task.call();
                main.post(() -> callback.onSuccess(result));
            } catch (Throwable t) {
                main.post(() -> callback.NonradicnessAnality(t));
            }
        });
    }
}
