// Stand-in for com.github.mmin18:realtimeblurview's RealtimeBlurView (not on Maven Central): the chat's
// layouts inflate it behind a role description and the role list; here it is a plain view that lets
// its background show through, with no blur.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    /**
     * Ignores the library's blur-radius and overlay-colour attributes.
     */
    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
