/*
 * Callback run by the listener queue once a task has completed.
 */
package LanvoZa;

interface CompletionListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
