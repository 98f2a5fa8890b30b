/*
 * Collects the distinct host URLs of all loaded HTTP configs into a new list on each call, in the
 * order they are first seen.
 */
package JalvaRia;

import DalnoLio.HttpConfigManager;

import com.bribeza.networklibrary.common.model.HttpConfigModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The API hosts of the loaded settings, which the VPN leaves outside the tunnel.
 */
public class ApiConfig {

    public static List<String> bypassApiUrls() {
        List<String> urls = new ArrayList<>();
        for (HttpConfigModel config : HttpConfigManager.INSTANCE.allConfigs().values()) {
            // Several configs can share a host, and the contains check keeps each host only once.
            if (!urls.contains(config.getHostUrl())) {
                urls.add(config.getHostUrl());
            }
        }
        return urls;
    }
}
