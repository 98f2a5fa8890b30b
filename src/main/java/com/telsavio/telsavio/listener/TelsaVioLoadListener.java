/*
 * Callback pair for one load: onLoad carries the chosen bean, and onLoadFailed carries no reason.
 */
package com.telsavio.telsavio.listener;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

/**
 * Result of a house push-ad load: the picked creative, or a failure.
 */
public interface TelsaVioLoadListener {
    void onLoad(TelsaVioPushBean bean);

    void onLoadFailed();
}
