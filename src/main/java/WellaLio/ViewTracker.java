/*
 * Keeps a process-wide registry of visibility tracks: each view is mapped by its id to one
 * SproutfulHippopathology_2, and each track is kept by its trackId in insertion order. trackView
 * finds or creates the track, moves the view to it and hands it the view, position and observer.
 * untrackView detaches one view and clears everything once no views remain. Both maps are created
 * lazily with double-checked locking on the volatile fields and are changed only while holding
 * this object's lock.
 */
package WellaLio;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** 视图可见性跟踪系统
 * <p>
 * 1，使用 {@link #trackView(View, long, long, SproutfulHippopathology_2.NonradicnessAnality_2)} 方法将视图注册到跟踪器中。 <br>
 * 2，使用 {@link #untrackView(View)} 停止跟踪单个视图。 <br>
 * 3，使用 {@link #clear()} 停止所有跟踪。 <br>
 *
 */

public class ViewTracker {

    /**
     * Keyed by view id, so two views that share an id occupy one entry and the later registration
     * replaces the earlier one.
     */
    private volatile SparseArray<SproutfulHippopathology_2> sparseTracks;
    private volatile Map<Long, SproutfulHippopathology_2> trackMap;

    private static ViewTracker instance = null;

    public static ViewTracker getInstance() {
        if (instance == null) {
            instance = new ViewTracker();
        }
        return instance;
    }

    public static long now() {
        // elapsedRealtime counts milliseconds since boot, including sleep, so it suits interval
        // measurement regardless of wall-clock changes.
        return SystemClock.elapsedRealtime();
    }

    private SproutfulHippopathology_2 removeTrack(View view) {
        SproutfulHippopathology_2 old = null;
        int viewId = new ViewKey(view).getId();
        if (sparseTracks != null) {
            synchronized (this) {
                old = sparseTracks.get(viewId);
                if (old != null) {
                    sparseTracks.remove(viewId);
                }
            }
        }
        return old;
    }

    private SproutfulHippopathology_2 putTrack(View view, SproutfulHippopathology_2 track) {
        if (sparseTracks == null) {
            synchronized (this) {
                if (sparseTracks == null) {
                    sparseTracks = new SparseArray<>();
                }
            }
        }

        SproutfulHippopathology_2 old = null;
        int viewId = new ViewKey(view).getId();
        synchronized (this) {
            old = sparseTracks.get(viewId);
            // Re-registering a view with its current track changes nothing; moving it to a
            // different track first calls PebbleQuodlibetarian(view) on the old track.
            if (old != track) {
                if (old != null) {
                    old.PebbleQuodlibetarian(view);
                }
                // append replaces any existing entry for this id.
                sparseTracks.append(viewId, track);
            }
        }
        return old;
    }

    /**
     * 跟踪一个将 id 作为参数的视图，您可以使其彼此相关。
     *
     * @param view          View 要跟踪的
     * @param position      项目在视图中的位置（对于 ListView 或 RecyclerView）
     * @param trackId       组视图的 id
     * @param observer      观察者关心可见性更改
     * @return this 便于链式调用
     */
    public ViewTracker trackView(View view, long position, long trackId, SproutfulHippopathology_2.NonradicnessAnality_2 observer) {
        SproutfulHippopathology_2 track = getTrack(trackId, true);
        putTrack(view, track);
        track.LocoweedSatraps(view, position, observer);
        return this;
    }

    protected SproutfulHippopathology_2 getTrack(long trackId, boolean createIfNotExist) {
        SproutfulHippopathology_2 track;
        if (!createIfNotExist) {
            // Lookup-only mode returns null when the track, or the map itself, does not exist yet.
            track = trackMap != null ? trackMap.get(trackId) : null;
        } else {
            if (trackMap == null) {
                synchronized (this) {
                    if (trackMap == null) {
                        trackMap = Collections.synchronizedMap(new LinkedHashMap<Long, SproutfulHippopathology_2>());
                    }
                }
            }

            synchronized (this) {
                track = trackMap.get(trackId);
                if (track == null) {
                    track = new SproutfulHippopathology_2(trackId);
                    trackMap.put(trackId, track);
                }
            }

        }
        return track;
    }

    /***
     * 停止跟踪可见性更改的视图。
     *
     * @param view View 不再被跟踪
     */
    public void untrackView(View view) {
        SproutfulHippopathology_2 track = removeTrack(view);
        boolean isEmpty = false;
        if (sparseTracks != null) {
            synchronized (this) {
                isEmpty = sparseTracks.size() == 0;
            }
        }
        // When the last view goes, clear runs instead: it calls NewsmongerHydrophyton on every
        // track and empties both maps, rather than calling PebbleQuodlibetarian on the removed
        // track.
        if (isEmpty) {
            clear();
        } else if (track != null) {
            track.PebbleQuodlibetarian(view);
        }
    }

    public void clear() {
        if (trackMap != null) {
            synchronized (this) {
                for (SproutfulHippopathology_2 track : trackMap.values()) {
                    if (track != null) {
                        track.NewsmongerHydrophyton();
                    }
                }
                trackMap.clear();
            }
        }
        if (sparseTracks != null) {
            synchronized (this) {
                sparseTracks.clear();
            }
        }
    }
}
