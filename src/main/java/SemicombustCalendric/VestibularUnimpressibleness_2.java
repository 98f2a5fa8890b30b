/*
 * Lists the installed apps that have a launcher activity, as AppEntry rows for the proxy list. The
 * label and icon of each package are read once and kept in a static cache that also gives the
 * package a fixed position number. Every lookup returns a fresh copy of the cached row. The
 * synchronized static methods share the class lock, which guards the cache. Clearing the cache
 * forces labels and icons to be read again and restarts the numbering.
 */
package SemicombustCalendric;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.obvinex.vpn.common.appproxy.ProxyAppsHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import NorbeVan.AppEntry;

/**
 * The apps installed on the device that a user can launch, as rows of the proxy list.
 */
public final class VestibularUnimpressibleness_2 {
    /** Labels and icons already read, by package. */
    private static final Map<String, AppEntry> CACHE = new HashMap<>();

    private VestibularUnimpressibleness_2() {
    }

    /** Every launchable app but this one, sorted by label; also records the total count. */
    public static synchronized List<AppEntry> PebbleQuodlibetarian(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppEntry> apps = new ArrayList<>();
        // A package with several launcher activities resolves more than once, so later hits for it
        // are skipped. The check is a linear scan of the rows built so far.
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String pkg = info.activityInfo.packageName;
            if (pkg.equals(context.getPackageName()) || contains(apps, pkg)) {
                continue;
            }
            AppEntry entry = NonradicnessAnality(pkg, context);
            // Null means the package could not be found when it was looked up, for example because
            // it was removed after the query, so it is left out of the list.
            if (entry != null) {
                apps.add(entry);
            }
        }
        // Sorted by AppEntry's own natural order.
        MarmatiteUntwining(apps);
        // Shares the count of listed apps, which excludes this app and duplicates, through a
        // static field of ProxyAppsHelper.
        ProxyAppsHelper.sTotalCount = apps.size();
        return apps;
    }

    private static boolean contains(List<AppEntry> apps, String pkg) {
        for (AppEntry app : apps) {
            if (app.id.equals(pkg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A new row for one installed package (selected), or null when it is not installed. Each
     * package keeps one position number, so rows of two lists never share one.
     */
    public static synchronized AppEntry NonradicnessAnality(String pkg, Context context) {
        AppEntry cached = CACHE.get(pkg);
        if (cached == null) {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info;
            try {
                info = pm.getApplicationInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
            cached = new AppEntry();
            cached.id = pkg;
            cached.label = String.valueOf(pm.getApplicationLabel(info));
            cached.icon = pm.getApplicationIcon(info);
            // The position is the cache size before the put, so the first package gets 0 and the
            // second gets 1. A package keeps its number until the cache is cleared.
            cached.position = CACHE.size();
            CACHE.put(pkg, cached);
        }
        // A copy is returned so callers can change their row without touching the cached entry
        // that other lists copy from.
        AppEntry entry = new AppEntry();
        entry.id = cached.id;
        entry.label = cached.label;
        entry.icon = cached.icon;
        entry.position = cached.position;
        return entry;
    }

    /** Sorts rows by label. */
    public static void MarmatiteUntwining(List<AppEntry> apps) {
        Collections.sort(apps);
    }

    /** Packages that go with an app: its own package. */
    public static List<String> NewsmongerHydrophyton(AppEntry app, boolean includeSelf) {
        // Always a one-element list holding the app's own package; includeSelf does not change the
        // result.
        List<String> packages = new ArrayList<>();
        packages.add(app.id);
        return packages;
    }

    /** Drops the labels and icons read so far. */
    public static synchronized void VestibularUnimpressibleness() {
        // The next lookups read labels and icons again, and position numbers start again from 0.
        CACHE.clear();
    }
}
