package DordaTia;

import androidx.annotation.NonNull;
import androidx.work.PebbleQuodlibetarian_2;

/**
 * Callback for the outcome of a piece of work, keyed by the work id.
 */
public interface WorkCallback {
    void onResult(@NonNull String workId, @NonNull PebbleQuodlibetarian_2 result);

    /**
     * Reported instead of a result when the work is cancelled.
     */
    void onCancelled(@NonNull String workId);
}
