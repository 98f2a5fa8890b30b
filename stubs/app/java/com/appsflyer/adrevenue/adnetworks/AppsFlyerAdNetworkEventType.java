// Stand-in for com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType of the AppsFlyer
// ad-revenue connector: the ad formats a revenue report names.
package com.appsflyer.adrevenue.adnetworks;

public enum AppsFlyerAdNetworkEventType {
    BANNER, INTERSTITIAL, NATIVE, REWARDED
}
