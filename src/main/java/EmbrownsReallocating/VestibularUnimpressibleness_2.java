/*
 * Gson maps "first_open_time" onto firstOpenTime; an absent key leaves 0.
 */
package EmbrownsReallocating;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the first-open call (TalsaTix.Analytics.reportServerFirstOpen): when the server first
 * saw this device.
 */
public class VestibularUnimpressibleness_2 {
    @SerializedName("first_open_time")
    private long firstOpenTime;

    public long VestibularUnimpressibleness() {
        return firstOpenTime;
    }
}
