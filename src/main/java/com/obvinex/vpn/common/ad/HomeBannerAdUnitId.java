package com.obvinex.vpn.common.ad;

import com.obvinex.fast.vpn.R;

//admob广告ID获取类
public class HomeBannerAdUnitId {

    public static int getSpecialBannerAdUnitId() {
        // When the release flag is not set, the test unit is returned; otherwise new and returning
        // users get separate home special units.
        if (!config.AdConfig.REALEASE) {
            return R.string.banner_ad_unit_id_test;
        } else {
            if (user.UserState.getInstance().isNewUser()) {
                return R.string.nu_home_banner_spec_ad_unit_id;
            } else {
                return R.string.home_banner_spec_ad_unit_id;
            }
        }
    }

}
