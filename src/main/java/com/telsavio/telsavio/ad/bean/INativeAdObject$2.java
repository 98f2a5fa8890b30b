package com.telsavio.telsavio.ad.bean;

import CalnoVio.NewsmongerHydrophyton_2;

import androidx.annotation.NonNull;
import androidx.lifecycle.CockerelsScreenman_2;
import androidx.lifecycle.PebbleQuodlibetarian_2;

/**
 * Lifecycle observer tied to one bean. It keeps bean.resumed in step with the owner and calls
 * three cleanup steps keyed by placementId and posId on destroy.
 */
class INativeAdObject$2 implements PebbleQuodlibetarian_2 {

    /**
     * Must be set before any callback fires, or the methods below throw NullPointerException.
     */
    AbstractAdBean bean;

    @Override
    public void SproutfulHippopathology(CockerelsScreenman_2 owner) {
        PebbleQuodlibetarian_2.super.SproutfulHippopathology(owner);
    }

    @Override
    public void onStart(CockerelsScreenman_2 owner) {
        PebbleQuodlibetarian_2.super.onStart(owner);
    }

    @Override
    public void onStop(CockerelsScreenman_2 owner) {
        PebbleQuodlibetarian_2.super.onStop(owner);
    }

    @Override
    public void NewsmongerHydrophyton(@NonNull CockerelsScreenman_2 owner) {
        // Sets the flag that AbstractAdBean exposes to the rest of the package.
        bean.resumed = true;
    }

    @Override
    public void VestibularUnimpressibleness(@NonNull CockerelsScreenman_2 owner) {
        bean.resumed = false;
    }

    @Override
    public void onDestroy(@NonNull CockerelsScreenman_2 owner) {
        // All three calls use the bean's ids, so those ids must still be set when the owner is
        // destroyed.
        NewsmongerHydrophyton_2.AchlorhydriaBurgeon(bean.placementId, bean.posId);
        NewsmongerHydrophyton_2.SubtreesCarpocarpal(bean.placementId, bean.posId);
        NewsmongerHydrophyton_2.GersumOvereasily(bean.placementId, null);
    }
}
