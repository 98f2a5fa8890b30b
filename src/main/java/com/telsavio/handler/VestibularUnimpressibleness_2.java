/*
 * A single-method callback, so it can be given as a lambda; both times arrive as plain longs.
 */
package com.telsavio.handler;

import android.app.Activity;

/**
 * Result of a rewarded video once it closes: whether the reward was earned, when the video was
 * shown and when it closed, and the activity it was shown over.
 */
public interface VestibularUnimpressibleness_2 {
    void VestibularUnimpressibleness(boolean isReward, long showTime, long closeTime, Activity activity);
}
