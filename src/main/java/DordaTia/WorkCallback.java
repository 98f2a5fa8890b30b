/*
 * Callback that receives a work item's result data, or its cancellation, by work id.
 */
package DordaTia;

import androidx.annotation.NonNull;
import androidx.work.Data;

public interface WorkCallback {
    void onResult(@NonNull String workId, @NonNull Data result);

    void onCancelled(@NonNull String workId);
}
