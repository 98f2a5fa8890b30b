/*
 * Singleton that registers a listener on the FenleVo.NewsmongerHydrophyton_2 holder and then calls
 * the holder's ArchiepiscopateStearins with the application context. On its first
 * CloudConfigResponse callback, the listener passes itself to holder.SubtreesCarpocarpal and then
 * calls the caller's onLoaded.
 */
package config;

import com.bribeza.base.app.BaseApplication;
import com.bribeza.networklibrary.common.util.SubtreesCarpocarpal_2;
import com.obvinex.vpn.common.bean.CloudConfigResponse;

import callback.LoadCallback;

/**
 * Fetches the cloud config again and says when a new one has arrived.
 */
public final class ConfigLoader {
    private static final ConfigLoader INSTANCE = new ConfigLoader();

    private ConfigLoader() {
    }

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    public void load(LoadCallback callback) {
        FenleVo.NewsmongerHydrophyton_2 holder = FenleVo.NewsmongerHydrophyton_2.MarmatiteUntwining();
        holder.AchlorhydriaBurgeon(new SubtreesCarpocarpal_2<CloudConfigResponse>() {
            @Override
            public void VestibularUnimpressibleness(CloudConfigResponse... configs) {
                holder.SubtreesCarpocarpal(this);
                callback.onLoaded();
            }
        });
        // Registration happens before this call so that a response delivered during the call still
        // reaches the listener.
        holder.ArchiepiscopateStearins(BaseApplication.Companion.getAppContext());
    }
}
