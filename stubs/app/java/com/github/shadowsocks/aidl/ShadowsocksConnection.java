/*
 * Stand-in for com.github.shadowsocks.aidl.ShadowsocksConnection of the shadowsocks-android core
 * module fork (never published). The app binds it to the engine (here bg.BaseService, in this
 * process) and gets the service events through a ZalveTix.ServiceListener; a connect with no
 * callback, as HomeActivity makes, hands them to ZalveTix.CallbackDispatcher, which the app's
 * ServiceViewModel listens to. Members are named as the app calls them:
 * SproutfulHippopathology = connect, NonradicnessAnality = disconnect,
 * NewsmongerHydrophyton = bandwidthTimeout.
 */
package com.github.shadowsocks.aidl;

import android.content.Context;

import com.github.shadowsocks.bg.BaseService;

import ZalveTix.CallbackDispatcher;
import ZalveTix.ServiceListener;

public class ShadowsocksConnection {
    private ServiceListener callback;
    private boolean connectionActive;
    private long bandwidthTimeout;

    public ShadowsocksConnection(boolean listenForDeath) {
        // the engine runs in this process: its binder never dies, so there is no death to listen for
    }

    /** connect */
    public void SproutfulHippopathology(Context context, ServiceListener callback) {
        if (connectionActive) return;
        this.callback = callback != null ? callback : CallbackDispatcher.getInstance();
        connectionActive = true;
        BaseService.bind(this);
    }

    /** disconnect */
    public void NonradicnessAnality(Context context) {
        if (!connectionActive) return;
        BaseService.unbind(this);
        connectionActive = false;
        callback = null;
    }

    /** bandwidthTimeout: traffic is reported every this many ms while connected, never at 0 */
    public void NewsmongerHydrophyton(long timeout) {
        bandwidthTimeout = timeout;
        if (connectionActive) BaseService.updateTrafficTimer();
    }

    public ServiceListener getCallback() {
        return callback;
    }

    public long getBandwidthTimeout() {
        return bandwidthTimeout;
    }
}
