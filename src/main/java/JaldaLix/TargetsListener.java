/*
 * ShareHelper calls this callback on its loading thread with the built share targets.
 */
package JaldaLix;

import androidx.annotation.NonNull;

public interface TargetsListener<T> {

    void onTargetsLoaded(@NonNull T targets);
}
