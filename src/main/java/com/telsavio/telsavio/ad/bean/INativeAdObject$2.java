/*
 * Watches a lifecycle on behalf of one AbstractAdBean. Resume and pause set and clear the bean's
 * resumed flag. Destroy passes the bean's placementId and posId to three NewsmongerHydrophyton_2
 * calls, the last with null in place of posId. The create, start and stop callbacks keep the
 * default behavior. The class sits in the bean's package so it can reach the package-private
 * resumed field and the protected placementId.
 */
package com.telsavio.telsavio.ad.bean;

import CalnoVio.NewsmongerHydrophyton_2;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class INativeAdObject$2 implements DefaultLifecycleObserver {

    /**
     * bean must be assigned before this observer is registered, since resume, pause and destroy
     * all dereference it.
     */
    AbstractAdBean bean;

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        bean.resumed = true;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        bean.resumed = false;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // The three calls run in this order with the same placementId. The third passes null where
        // the others pass posId.
        NewsmongerHydrophyton_2.AchlorhydriaBurgeon(bean.placementId, bean.posId);
        NewsmongerHydrophyton_2.SubtreesCarpocarpal(bean.placementId, bean.posId);
        NewsmongerHydrophyton_2.GersumOvereasily(bean.placementId, null);
    }
}
