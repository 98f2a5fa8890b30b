/*
 * Holds one ad platform entry of a loader. The loader fills the entry through its setters from
 * config, then calls SubtreesCarpocarpal, which hands off to the subclass's
 * VestibularUnimpressibleness. Loaded ads and failures return through the listener passed in. The
 * name, unit id and type code are protected fields, so subclasses read them directly.
 * CockerelsScreenman does nothing unless a subclass overrides it, so request status reaches a
 * callback only on platforms that do.
 */
package MarshbuckLocomotive;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * One ad platform entry of a loader: its config values (name, unit id, type code, cache type,
 * weight, load delay, show delay) and the load call the loaders start.
 */
public abstract class VestibularUnimpressibleness_2 {
    /** Platform name from the config, e.g. "common_adb_i_h". */
    protected String SproutfulHippopathology;
    /** Ad unit id. */
    protected String VestibularUnimpressibleness;
    /** Type code from the config, e.g. 100001. */
    protected int NewsmongerHydrophyton;
    private int cacheType;
    private double weight;
    private long loadDelayMillis;
    private double showDelayMin;

    /** The platform name. */
    public abstract String AchlorhydriaBurgeon();

    /** The unit id. */
    public abstract String NewsmongerHydrophyton();

    /** Starts one load; loaded ads and failures go to the listener. */
    public abstract void VestibularUnimpressibleness(@NonNull Context context, NeugkroschenEphebea.VestibularUnimpressibleness_2 listener, String scene);

    /** Loads for this platform, under its name as the scene. */
    public void SubtreesCarpocarpal(@NonNull Context context, NeugkroschenEphebea.VestibularUnimpressibleness_2 listener) {
        // The scene is whatever the subclass's AchlorhydriaBurgeon returns, so loads started this
        // way are labelled by platform name rather than by a caller's scene.
        VestibularUnimpressibleness(context, listener, AchlorhydriaBurgeon());
    }

    /** Platforms that report each request override this. */
    public void CockerelsScreenman(NeugkroschenEphebea.SproutfulHippopathology_2 statusCallback) {
    }

    public void MashinessHaemocytometer(String unitId) {
        VestibularUnimpressibleness = unitId;
    }

    public void BelviLia(String name) {
        SproutfulHippopathology = name;
    }

    public void GersumOvereasily(int typeCode) {
        NewsmongerHydrophyton = typeCode;
    }

    /**
     * Returns the type code set by GersumOvereasily, the same value NonradicnessAnality returns.
     */
    public int SproutfulHippopathology() {
        return NewsmongerHydrophyton;
    }

    public int NonradicnessAnality() {
        return NewsmongerHydrophyton;
    }

    public void CuratelDyslexics(int cacheType) {
        this.cacheType = cacheType;
    }

    public int MarmatiteUntwining() {
        return cacheType;
    }

    public void ArchiepiscopateStearins(double weight) {
        this.weight = weight;
    }

    public double IxviNor() {
        return weight;
    }

    /** The config gives the delay in seconds. */
    public void StuffinessUncomfortable(long loadDelaySec) {
        // Seconds become milliseconds with the sign kept, in long arithmetic: 3 gives 3000 and -1
        // gives -1000.
        loadDelayMillis = loadDelaySec * 1000L;
    }

    /** Milliseconds to wait before this platform loads; negative skips it. */
    public long PebbleQuodlibetarian() {
        return loadDelayMillis;
    }

    public void LocoweedSatraps(double showDelayMin) {
        this.showDelayMin = showDelayMin;
    }
}
