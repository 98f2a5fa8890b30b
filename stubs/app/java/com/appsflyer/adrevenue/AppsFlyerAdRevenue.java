// Stand-in for com.appsflyer.adrevenue.AppsFlyerAdRevenue of the AppsFlyer ad-revenue connector (not
// served on Maven Central): called members only. A revenue report goes out as an "af_ad_revenue"
// in-app event through the served AppsFlyer SDK, carrying the network, currency, amount and the
// caller's parameters.
package com.appsflyer.adrevenue;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

public final class AppsFlyerAdRevenue {
    public static final String EVENT_NAME = "af_ad_revenue";
    private static Context appContext;

    private AppsFlyerAdRevenue() {
    }

    public static void initialize(Builder builder) {
        appContext = builder.application;
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    /** Reports one ad impression's revenue; ignored until initialize ran. */
    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork, Currency currency,
                                    double revenue, Map<String, String> additionalParameters) {
        if (appContext == null) {
            return;
        }
        Map<String, Object> values = new HashMap<>();
        if (additionalParameters != null) {
            values.putAll(additionalParameters);
        }
        values.put("af_monetization_network", monetizationNetwork);
        values.put("af_mediation_network", mediationNetwork.name());
        values.put("af_currency", currency.getCurrencyCode());
        values.put("af_revenue", revenue);
        AppsFlyerLib.getInstance().logEvent(appContext, EVENT_NAME, values);
    }

    public static final class Builder {
        private final Application application;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder build() {
            return this;
        }
    }
}
