/*
 * Stand-in for EasyThread's AsyncCallback (com.lzh.easythread, not on Maven Central), under the name
 * the app calls it: onSuccess with a task's result, NonradicnessAnality with its failure.
 */
package com.lzh.easythread;

public interface SproutfulHippopathology_2<T> {
    void onSuccess(T result);

    void NonradicnessAnality(Throwable error);
}
