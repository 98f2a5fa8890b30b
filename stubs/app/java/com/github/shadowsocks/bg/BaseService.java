/*
 * Stand-in for com.github.shadowsocks.bg.BaseService of the shadowsocks-android core module (a fork,
 * never published). It keeps the engine's state machine (Idle, Connecting, Connected, Stopping,
 * Stopped) for the profile the app starts it with, reports every change, and the traffic counters,
 * to the connections bound to it, and moves no packets: the "service" runs in this process on the
 * main thread, and its traffic counters are the device's byte counters (android.net.TrafficStats)
 * since the connect, which a device-wide VPN would carry.
 */
package com.github.shadowsocks.bg;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.aidl.VestibularUnimpressibleness_2;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;

import java.util.ArrayList;
import java.util.List;

public final class BaseService {

    public enum State {
        Idle(false), Connecting(true), Connected(true), Stopping(false), Stopped(false);

        private final boolean canStop;

        State(boolean canStop) {
            this.canStop = canStop;
        }

        public boolean getCanStop() {
            return canStop;
        }
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final List<ShadowsocksConnection> connections = new ArrayList<>();
    private static State state = State.Idle;
    private static Profile profile;
    private static long txBase, rxBase, txLast, rxLast, lastTick;
    private static final Runnable trafficTick = BaseService::onTrafficTick;

    /** The binder the app receives on bind: it answers the state as an ordinal of State. */
    private static final VestibularUnimpressibleness_2 binder = () -> state.ordinal();

    private BaseService() {
    }

    public static State currentState() {
        return state;
    }

    public static void bind(ShadowsocksConnection connection) {
        connections.add(connection);
        handler.post(() -> {
            if (connections.contains(connection)) {
                connection.getCallback().profileUpdated(binder);
                updateTrafficTimer();
            }
        });
    }

    public static void unbind(ShadowsocksConnection connection) {
        connections.remove(connection);
        updateTrafficTimer();
    }

    /** Starts the engine on the profile; a running engine is restarted on it. */
    public static void start(Profile newProfile) {
        if (newProfile == null) {
            for (ShadowsocksConnection c : new ArrayList<>(connections)) c.getCallback().profileNotFound();
            return;
        }
        handler.removeCallbacks(trafficTick);
        if (state.getCanStop()) changeState(State.Stopping);
        profile = newProfile;
        changeState(State.Connecting);
        handler.post(() -> {
            if (state != State.Connecting || profile != newProfile) return;
            txBase = bytes(android.net.TrafficStats.getTotalTxBytes());
            rxBase = bytes(android.net.TrafficStats.getTotalRxBytes());
            txLast = rxLast = 0;
            lastTick = SystemClock.elapsedRealtime();
            changeState(State.Connected);
            updateTrafficTimer();
        });
    }

    public static void stop() {
        if (!state.getCanStop()) return;
        handler.removeCallbacks(trafficTick);
        changeState(State.Stopping);
        handler.post(() -> {
            if (state != State.Stopping) return;
            for (ShadowsocksConnection c : new ArrayList<>(connections)) c.getCallback().trafficPersisted(profile.getId());
            changeState(State.Stopped);
        });
    }

    /** Called when a connection's bandwidth timeout changes: the shortest positive one sets the pace. */
    public static void updateTrafficTimer() {
        handler.removeCallbacks(trafficTick);
        long interval = interval();
        if (state == State.Connected && interval > 0) handler.postDelayed(trafficTick, interval);
    }

    private static long interval() {
        long interval = 0;
        for (ShadowsocksConnection c : connections) {
            long t = c.getBandwidthTimeout();
            if (t > 0 && (interval == 0 || t < interval)) interval = t;
        }
        return interval;
    }

    private static void onTrafficTick() {
        long now = SystemClock.elapsedRealtime();
        long tx = bytes(android.net.TrafficStats.getTotalTxBytes()) - txBase;
        long rx = bytes(android.net.TrafficStats.getTotalRxBytes()) - rxBase;
        long elapsed = Math.max(1, now - lastTick);
        TrafficStats stats = new TrafficStats((tx - txLast) * 1000 / elapsed, (rx - rxLast) * 1000 / elapsed, tx, rx);
        txLast = tx;
        rxLast = rx;
        lastTick = now;
        for (ShadowsocksConnection c : new ArrayList<>(connections)) {
            if (c.getBandwidthTimeout() > 0) c.getCallback().trafficUpdated(profile.getId(), stats);
        }
        updateTrafficTimer();
    }

    private static long bytes(long counter) {
        // TrafficStats.UNSUPPORTED (-1) where the device keeps no counters
        return Math.max(0, counter);
    }

    private static void changeState(State newState) {
        state = newState;
        MMKVStore.VestibularUnimpressibleness.StoreyAmpongue(newState);
        String profileName = profile == null ? null : profile.getName();
        for (ShadowsocksConnection c : new ArrayList<>(connections)) c.getCallback().stateChanged(newState, profileName, "");
    }
}
