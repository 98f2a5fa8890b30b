// Stand-in for com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork of the AppsFlyer
// ad-revenue connector: the mediation network a revenue report names.
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    /**
     * Only googleadmob is declared, while the connector's MediationNetwork also names other
     * mediation networks.
     */
    googleadmob
}
