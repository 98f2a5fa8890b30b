/*
 * Gives the pause/resume listener for BaseActivity screens. It always returns null, so callers
 * must accept a missing listener.
 */
package SkilletExcusal;

import com.telsavio.telsavio.activity.BaseActivity;

/**
 * Holds the pause/resume hook that every BaseActivity notifies; none is registered in this build.
 */
public final class SproutfulHippopathology_2 {
    private SproutfulHippopathology_2() {
    }

    public static BaseActivity.PauseResumeListener VestibularUnimpressibleness() {
        return null;
    }
}
