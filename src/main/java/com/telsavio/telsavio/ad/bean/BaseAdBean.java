/*
 * Holds one ad payload of type T along with its metadata: source, placement, position id,
 * priority, sort value and index, weight, and load time. Subclasses supply loadAd. The bean counts
 * as loaded once data is non-null. Beans order themselves by ascending priority.
 */
package com.telsavio.telsavio.ad.bean;

import NeugkroschenEphebea.NonradicnessAnality_2;

import android.content.Context;

public abstract class BaseAdBean<E extends NonradicnessAnality_2, T> implements Comparable<BaseAdBean> {
    public T data;
    public int priority;
    protected String sourceName;
    protected String placementId;
    private int sortValue = 100001;
    private int sortIndex;
    private double weight = 0.01D;
    public String posId;
    public long loadTime;

    public BaseAdBean() {
    }

    /**
     * Returns -1 when loadTime is unset (0) or not in the past. Otherwise it returns whole
     * seconds, truncated, so 2500 ms gives 2.
     */
    public long getElapsedSeconds() {
        long delta = System.currentTimeMillis() - this.loadTime;
        return delta <= 0L || this.loadTime == 0L ? -1L : delta / 1000L;
    }

    public abstract void loadAd(Context context, String id, E handler);

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public long getLoadTime() {
        return this.loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getSortIndex() {
        return this.sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * This is a no-op hook by default.
     */
    public void setHostVisible(Context context, boolean visible) {
    }

    public void setPlacementId(String mPlacementId) {
        this.placementId = mPlacementId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public String getPosId() {
        return this.posId;
    }

    public int getSortValue() {
        return this.sortValue;
    }

    /**
     * ctx is not used in this base version. Only the presence of data decides the result.
     */
    public boolean isLoaded(Context ctx) {
        return this.data != null;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public void setData(T data) {
        this.data = data;
    }

    public double getWeight() {
        return this.weight;
    }

    /**
     * The result is capped at 86,400,000 ms (24 h), which fits in an int. An unset loadTime of 0
     * therefore yields the cap, and a future loadTime yields a negative number.
     */
    public int getElapsedMillis() {
        long delta = System.currentTimeMillis() - this.loadTime;
        int MAX_TIME = 24 * 60 * 60 * 1000;
        return (int)(delta > (long)MAX_TIME ? (long)MAX_TIME : delta);
    }

    public String getPlacementId() {
        return this.placementId;
    }

    /**
     * The priorities are subtracted, so lower values sort first. For example, priority 3 against 5
     * gives -2.
     */
    public int compareTo(BaseAdBean adBean) {
        return this.getPriority() - adBean.getPriority();
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
