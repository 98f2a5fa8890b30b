/*
 * Caches the cloud config and the business config in a singleton. Each getter returns the held
 * value. When nothing is held, it loads the saved value, or the bean's default when nothing is
 * saved. ArchiepiscopateStearins fetches both configs as two independent async calls, and each
 * successful, non-null reply replaces the held value and the saved copy. Only cloud config replies
 * are passed on to listeners.
 */
package FenleVo;

import android.content.Context;

import com.bribeza.networklibrary.common.util.SubtreesCarpocarpal_2;
import com.obvinex.vpn.common.ad.AdPolicy;
import com.obvinex.vpn.common.bean.CloudConfigResponse;
import com.obvinex.vpn.common.cloud.AppBusinessConfigResp;

import JalreTor.ApiRequestClient;
import JalvaRia.UrlConfig;
import TelreTor.StorageManager;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the cloud config and the business config: the last ones fetched, else the saved ones, else
 * the beans' defaults. Listeners hear of each cloud config fetched.
 */
public class NewsmongerHydrophyton_2 {
    private static final String KEY_CLOUD_CONFIG = "sp_key_app_cloud_config";
    private static final String KEY_BUSINESS_CONFIG = "sp_key_app_business_config";
    private static final NewsmongerHydrophyton_2 INSTANCE = new NewsmongerHydrophyton_2();

    private final List<SubtreesCarpocarpal_2<CloudConfigResponse>> listeners = new CopyOnWriteArrayList<>();
    private CloudConfigResponse cloudConfig;
    private AppBusinessConfigResp businessConfig;

    private NewsmongerHydrophyton_2() {
    }

    public static NewsmongerHydrophyton_2 MarmatiteUntwining() {
        return INSTANCE;
    }

    public synchronized CloudConfigResponse PebbleQuodlibetarian() {
        // Loads once; the default built here becomes the held value when storage has nothing.
        if (cloudConfig == null) {
            cloudConfig = StorageManager.getObjectOrDefault(KEY_CLOUD_CONFIG, new CloudConfigResponse(), CloudConfigResponse.class);
        }
        return cloudConfig;
    }

    public synchronized AppBusinessConfigResp NewsmongerHydrophyton() {
        if (businessConfig == null) {
            businessConfig = StorageManager.getObjectOrDefault(KEY_BUSINESS_CONFIG, new AppBusinessConfigResp(), AppBusinessConfigResp.class);
        }
        return businessConfig;
    }

    /** Fetches both configs; each one fetched replaces the held and the saved one. */
    public void ArchiepiscopateStearins(Context context) {
        // The two fetches run independently, so one can succeed while the other fails.
        ApiRequestClient.getInstance().getAsync(AdPolicy.INSTANCE.configKey(), new HashMap<>(), CloudConfigResponse.class,
                new PicaduraSkipping.VestibularUnimpressibleness_2<CloudConfigResponse>() {
                    @Override
                    public void VestibularUnimpressibleness(PicaduraSkipping.NewsmongerHydrophyton_2<CloudConfigResponse> result) {
                        CloudConfigResponse config = result.SproutfulHippopathology();
                        // A failed or empty reply keeps the current config and notifies no one.
                        if (!result.NonradicnessAnality() || config == null) {
                            return;
                        }
                        // Assigned under the same lock the getters hold, so a getter never loads
                        // from storage while this write is in progress. The storage write and
                        // listener calls come after the lock is released.
                        synchronized (NewsmongerHydrophyton_2.this) {
                            cloudConfig = config;
                        }
                        StorageManager.put(KEY_CLOUD_CONFIG, config);
                        // Runs on whatever thread the callback arrives on; the copy-on-write list
                        // lets a listener remove itself during the loop.
                        for (SubtreesCarpocarpal_2<CloudConfigResponse> listener : listeners) {
                            listener.VestibularUnimpressibleness(config);
                        }
                    }
                });
        ApiRequestClient.getInstance().getAsync(UrlConfig.businessConfigUrl, new HashMap<>(), AppBusinessConfigResp.class,
                new PicaduraSkipping.VestibularUnimpressibleness_2<AppBusinessConfigResp>() {
                    @Override
                    public void VestibularUnimpressibleness(PicaduraSkipping.NewsmongerHydrophyton_2<AppBusinessConfigResp> result) {
                        AppBusinessConfigResp config = result.SproutfulHippopathology();
                        if (!result.NonradicnessAnality() || config == null) {
                            return;
                        }
                        synchronized (NewsmongerHydrophyton_2.this) {
                            businessConfig = config;
                        }
                        // Business config replies reach no listeners; only the held and saved
                        // values change.
                        StorageManager.put(KEY_BUSINESS_CONFIG, config);
                    }
                });
    }

    public void AchlorhydriaBurgeon(SubtreesCarpocarpal_2<CloudConfigResponse> listener) {
        // Skips a listener already registered, so it is never notified twice per fetch.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void SubtreesCarpocarpal(SubtreesCarpocarpal_2<CloudConfigResponse> listener) {
        listeners.remove(listener);
    }
}
