/*
 * Mutable Task kept in plain fields, which starts incomplete with a null result and
 * Priority.DEFAULT.
 */
package task;

import priority.Priority;

/**
 * The default implementation of {@link Task}.
 */
public class TaskImpl<TResult> extends Task<TResult> {

    private boolean complete;
    private TResult result;
    private int priority;
    private String tag;

    public TaskImpl() {
        this.complete = false;
        this.result = null;
        this.priority = Priority.DEFAULT;
        this.tag = null;
    }

    /**
     * The only setter for the completion flag; setResult leaves it unchanged, so callers must set
     * both.
     */
    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public boolean isComplete() {
        return this.complete;
    }

    @Override
    public void setResult(TResult result) {
        this.result = result;
    }

    @Override
    public TResult getResult() {
        return this.result;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }
}
