/*
 * Reads the list of regions from a raw XML resource and caches it in one process-wide instance.
 * Each region element supplies a resource name and an order, and the name is also used to look up
 * the display text among the string resources. readRegions does the parsing synchronously.
 * loadRegions either hands back the cached list straight away or runs readRegions on a background
 * executor, then passes the result to the callback through a holder. The cached list also serves
 * as the lock that guards it.
 */
package DorvaRo;

import PriviVo.SubtreesCarpocarpal_2;

import PicaduraSkipping.NonradicnessAnality_2;
import PicaduraSkipping.PebbleQuodlibetarian_2;

import android.content.Context;
import android.content.res.Resources;
import android.util.Xml;

import androidx.annotation.NonNull;

import com.obvinex.fast.vpn.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class RegionRepository {

    /**
     * This one list object is both the cache and the monitor for every synchronized block here, so
     * it is emptied and refilled in place and never reassigned.
     */
    private List<Region> regions = new ArrayList<>();

    @NonNull
    private List<Region> getRegions(Context context) {
        return readRegions(context, false);
    }

    /**
     * The nested holder class delays creating the instance until getInstance first runs, and class
     * initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final RegionRepository INSTANCE = new RegionRepository();
    }

    public static RegionRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // Delivers the cached regions at once, otherwise reads them on a background executor
    public void loadRegions(final Context context, @NonNull final PicaduraSkipping.VestibularUnimpressibleness_2<List<Region>> callback) {
        final NonradicnessAnality_2<List<Region>> holder = new NonradicnessAnality_2<>();
        holder.MarmatiteUntwining(true);
        synchronized (regions) {
            if (!regions.isEmpty()) {
                holder.PebbleQuodlibetarian(regions);
                PebbleQuodlibetarian_2.VestibularUnimpressibleness(holder, callback);
                return;
            }
        }
        // Two calls that both find the cache empty will each schedule a read, and the later one to
        // finish replaces the cached contents.
        SubtreesCarpocarpal_2.SproutfulHippopathology().execute(new Runnable() {
            @Override
            public void run() {
                holder.PebbleQuodlibetarian(getRegions(context));
                PebbleQuodlibetarian_2.VestibularUnimpressibleness(holder, callback);
            }
        });
    }

    @NonNull
    public List<Region> readRegions(final Context context, boolean force) {
        synchronized (regions) {
            if (!regions.isEmpty() & !force) {
                // On a cache hit the shared cached list itself is returned, not a copy.
                return regions;
            }
        }
        List<Region> list = new ArrayList<>();

        Resources resources = GibbyPostpulmonary.VestibularUnimpressibleness_2.PebbleQuodlibetarian(context);
        InputStream raw = resources.openRawResource(R.raw.regions);
        String packageName = context.getPackageName();

        XmlPullParser xmlPullParser = Xml.newPullParser();
        try {
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xmlPullParser.setInput(raw, null);
            while (xmlPullParser.next() != XmlPullParser.END_DOCUMENT) {
                if (xmlPullParser.getEventType() == XmlPullParser.START_TAG) {
                    if (xmlPullParser.getName().equals("region")) {
                        // Attributes are read by position, so the first attribute must be the name
                        // and the second the order, whatever their attribute names are.
                        String name = xmlPullParser.getAttributeValue(0);
                        // If no string resource has this name, getIdentifier gives 0 and getText
                        // throws; the catch below then stops parsing and keeps only the regions
                        // read so far.
                        String text = resources.getText(resources.getIdentifier(name, "string", packageName)).toString();
                        int order = Integer.valueOf(xmlPullParser.getAttributeValue(1));
                        list.add(new Region(name, text, order));
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // A parse failure still reaches this block, so the cache is replaced by a partial list, or
        // by an empty one that will trigger a re-read next time.
        synchronized (regions) {
            regions.clear();
            regions.addAll(list);
            return list;
        }
    }

}
