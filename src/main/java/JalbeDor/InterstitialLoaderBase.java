/*
 * Starts an interstitial request for a key and uses the shared AdRegistry to skip keys that are
 * already loading or already hold an ad. VestibularUnimpressibleness passes the work to a private
 * Loader, with NewsmongerHydrophyton() as the key. The Loader registers a new slot tagged with a
 * fresh random uuid and starts it. It then notifies the optional status callback set through
 * CockerelsScreenman and reports the start.
 */
package JalbeDor;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.UUID;

public abstract class InterstitialLoaderBase extends MarshbuckLocomotive.VestibularUnimpressibleness_2 {

    private NeugkroschenEphebea.SproutfulHippopathology_2 statusCallback;

    InterstitialLoaderBase() {}

    @Override
    public void CockerelsScreenman(NeugkroschenEphebea.SproutfulHippopathology_2 statusCallback) {
        this.statusCallback = statusCallback;
    }

    @Override
    public void VestibularUnimpressibleness(@NonNull Context context, NeugkroschenEphebea.VestibularUnimpressibleness_2 listener, String groupId) {
        loader.load(context, NewsmongerHydrophyton(), groupId, listener);
    }

    private class Loader {
        private void load(@NonNull final Context context, final String key, final String scene, @NonNull final NeugkroschenEphebea.VestibularUnimpressibleness_2 listener) {
            final String uuid = UUID.randomUUID().toString();
            // An empty key or a null context ends the call without notifying the listener.
            if (TextUtils.isEmpty(key) || context == null) {
                return;
            }
            // Both checks return silently. A repeat call within 10 seconds of a start, or after an
            // ad has arrived, neither reloads nor calls the listener.
            if (AdRegistry.isLoading(key)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("admob is loading==").append(AchlorhydriaBurgeon()).append(" ;;").append(key);
                return;
            }
            if (AdRegistry.isLoaded(key)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("admob is loaded==").append(AchlorhydriaBurgeon()).append(" ;;").append(key);
                return;
            }
            // The slot is stored before loading starts, so a second call made while this request
            // runs sees it as loading.
            InterstitialSlot slot = AdRegistry.register(key, AchlorhydriaBurgeon(), uuid,NewsmongerHydrophyton);
            try {
                slot.load(context, scene, listener);
                if (statusCallback != null){
                    statusCallback.VestibularUnimpressibleness(context,AchlorhydriaBurgeon(), NewsmongerHydrophyton());
                }
                DorsaRix.SproutfulHippopathology_2.PebbleQuodlibetarian("admob", context,
                        NewsmongerHydrophyton(), AchlorhydriaBurgeon(), uuid, scene);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("admob start load==").append(AchlorhydriaBurgeon()).append(" ;;").append(key);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private Loader loader = new Loader();
}
