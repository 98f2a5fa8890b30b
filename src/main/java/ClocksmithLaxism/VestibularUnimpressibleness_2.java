/*
 * Gson maps "cd_time" onto cdTime; when the key is absent the value stays 0.
 */
package ClocksmithLaxism;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a normal-time credit request: how long the "+time" button waits before the next one.
 */
public class VestibularUnimpressibleness_2 {
    @SerializedName("cd_time")
    private long cdTime;

    /** Cooldown in seconds. */
    public long VestibularUnimpressibleness() {
        return cdTime;
    }
}
