/*
 * Routes a push bean to an action chosen by its push type: a store-or-browser landing, two further
 * platform calls, or a raw VIEW intent with extra query parameters. Landing pushes also pass the
 * bean's JSON under a key that getObservePackageKey builds from its package name. buildUtmParams
 * assembles a UTM query string in which only the content value is URL-encoded.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import OtophoneIdolizer.AchlorhydriaBurgeon_2;
import OtophoneIdolizer.MashinessHaemocytometer_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.ui.browser.JumpGPBrowserActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

public class PushActionHandler {

    /**
     * The package name gets a fixed suffix before both transforms run, so handleLanding keys each
     * bean by its own package.
     */
    public static String getObservePackageKey(String pkg) {
        return OsmiousConquerable.PebbleQuodlibetarian_2.VestibularUnimpressibleness(OsmiousConquerable.PebbleQuodlibetarian_2.VestibularUnimpressibleness,
                HousebreakersMartes.VestibularUnimpressibleness_2.VestibularUnimpressibleness(pkg + "observe_package_install_subfix"));
    }

    /**
     * Copies the landing URL, platform type and cid into the info object, then opens the landing
     * URL with JumpGPBrowserActivity as the target class.
     */
    private static void openInBrowser(Context context, TelsaVioPushBean bean) {
        PorogamousNarial.SproutfulHippopathology_2 info = new PorogamousNarial.SproutfulHippopathology_2();
        info.NonradicnessAnality(bean.getLandingUrl());
        info.NewsmongerHydrophyton(bean.getPlatformType());
        info.SproutfulHippopathology(bean.getCid());
        UnfurcateUnanalogically.VestibularUnimpressibleness_2.PebbleQuodlibetarian(context).SubtreesCarpocarpal(bean.getLandingUrl(), info, JumpGPBrowserActivity.class);
    }

    private static String beanToJson(TelsaVioPushBean bean) {
        // A null bean gives an empty string rather than Gson's "null" output.
        if (bean == null) {
            return "";
        }
        return new Gson().toJson(bean);
    }

    private static String randomClickId() {
        // Bounds are inclusive: nextInt(9000) gives 0 to 8999, so the id runs from 1000 to 9999
        // and always has four digits.
        long start = 1000;
        long end = 9999;
        Random random = new Random();
        long clickId = start + random.nextInt((int) (end - start + 1));
        return String.valueOf(clickId);
    }

    private static void handleLanding(Context context, TelsaVioPushBean bean, String suffix) {
        // A missing bean or an empty landing URL does nothing, and this includes the JSON hand-off
        // below.
        if (bean == null || TextUtils.isEmpty(bean.getLandingUrl())) {
            return;
        }
        Uri uri = Uri.parse(bean.getLandingUrl());
        // A URL without a scheme or host makes getScheme or getHost return null and it opens in
        // the browser.
        if ("market".equals(uri.getScheme()) || (uri.getHost() != null && uri.getHost().startsWith("play.google.com"))) {
            OtophoneIdolizer.NonradicnessAnality_2.NonradicnessAnality(context, bean.getLandingUrl() + suffix);
        } else {
            openInBrowser(context, bean);
        }
        // This runs after either branch, so every non-empty landing passes the bean JSON under its
        // package key.
        OsmiousConquerable.MarmatiteUntwining_2.IxviNor(PushActionHandler.getObservePackageKey(bean.getPkg()), beanToJson(bean));
    }

    public static void handlePush(Context context, TelsaVioPushBean bean, String suffix) {

        // The bean must be non-null because it is read before any check. Push types other than 1
        // to 4 do nothing.
        int pb_type = bean.getPushType();
        switch (pb_type) {
            case 1:
                handleLanding(context, bean, suffix);
                break;
            case 2:
                // Unlike type 1, types 2 and 3 pass the landing URL without the empty check and
                // without the suffix.
                UnfurcateUnanalogically.VestibularUnimpressibleness_2.PebbleQuodlibetarian(context).AchlorhydriaBurgeon(bean.getLandingUrl());
                break;
            case 3:
                PorogamousNarial.SproutfulHippopathology_2 info = new PorogamousNarial.SproutfulHippopathology_2();
                info.NonradicnessAnality(bean.getLandingUrl());
                info.NewsmongerHydrophyton(bean.getPlatformType());
                info.SproutfulHippopathology(bean.getCid());
                // This builds the same info object as openInBrowser but passes a null activity
                // class.
                UnfurcateUnanalogically.VestibularUnimpressibleness_2.PebbleQuodlibetarian(context).SubtreesCarpocarpal(bean.getLandingUrl(), info, null);
                break;
            case 4:
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                // Parameters are joined with "&", so the landing URL must already carry a query. A
                // fresh four-digit click id is drawn for each push.
                intent.setData(Uri.parse(bean.getLandingUrl() + "&gaid=" + AchlorhydriaBurgeon_2.NonradicnessAnality(context) + "&click_id=" + randomClickId()));
                context.startActivity(intent);
                break;
        }
    }

    /**
     * 拼接platform的UTM参数字段
     *
     * @param source     utm_medium 的值
     * @param creativeId 广告素材Id
     * @param content    utm_content 的值，URL 编码后拼接
     */
    public static String buildUtmParams(String source, String creativeId, String content) {
        String clickUrl = "";
        try {
            // A null utm_source value becomes empty. source and creativeId are trimmed but not
            // encoded and must be non-null, while content is encoded. For example, medium "push",
            // creative "7" and content "a b" give
            // "...&utm_medium=push&utm_creative_id=7&utm_content=a+b".
            clickUrl = "utm_source=" + (MashinessHaemocytometer_2.VestibularUnimpressibleness().SproutfulHippopathology == null ? "" : MashinessHaemocytometer_2.VestibularUnimpressibleness().SproutfulHippopathology).trim()
                    + "&utm_medium=" + source.trim()
                    + "&utm_creative_id=" + creativeId.trim()
                    + "&utm_content=" + URLEncoder.encode(content, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // On this exception clickUrl stays empty and the empty string is returned.
            e.printStackTrace();
        }
        return clickUrl;
    }
}
