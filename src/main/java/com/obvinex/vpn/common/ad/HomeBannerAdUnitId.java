package com.obvinex.vpn.common.ad;

import resources.Strings;

//admob广告ID获取类
public class HomeBannerAdUnitId {

    public static int getSpecialBannerAdUnitId() {
        // When the release flag is set, the test unit is returned; otherwise new and returning
        // users get separate home special units.
        if (config.AdConfig.REALEASE) {
            return Strings.banner_ad_unit_id_test;
        } else {
            if (user.UserState.getInstance().isNewUser()) {
                return Strings.nu_home_banner_spec_ad_unit_id;
            } else {
                return Strings.home_banner_spec_ad_unit_id;
            }
        }
    }

}
