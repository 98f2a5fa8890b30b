/*
 * Wraps a view weakly so it can serve as a key without keeping the view alive.
 */
package WellaLio;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** 在地图中用作键或在集合中使用的视图的包装器 */
class ViewKey {

    protected Reference<View> viewRef;

    public ViewKey(View view) {
        if (view == null) {
            throw new IllegalArgumentException("view must not be null");
        }
        viewRef = new WeakReference<>(view);
    }

    public View getView() {
        return viewRef.get();
    }

    public int getId() {
        View view = viewRef.get();
        // Once the view has been collected, the key falls back to its own identity hash.
        return view == null ? super.hashCode() : view.getId();
    }

}
