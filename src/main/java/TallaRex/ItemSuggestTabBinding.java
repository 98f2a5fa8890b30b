/*
 * Binds the item_suggest_tab layout to its root LinearLayout, title TextView and indicator View.
 * inflate builds the view tree and bind looks up the child views by id, throwing when one is
 * missing.
 */
package TallaRex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A tab of the suggestion dialog (item_suggest_tab): its title and the indicator under the
 * selected tab.
 */
public final class ItemSuggestTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final View indicator;

    private ItemSuggestTabBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
            @NonNull View indicator) {
        this.rootView = rootView;
        this.title = title;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuggestTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root itself when asked. The parent is still
        // passed so its layout params are applied.
        View root = inflater.inflate(R.layout.item_suggest_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuggestTabBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup fails the error names the first
        // view that is missing.
        int id = R.id.title;
        TextView title = rootView.findViewById(id);
        if (title != null) {
            id = R.id.indicator;
            View indicator = rootView.findViewById(id);
            if (indicator != null) {
                // The root is cast to LinearLayout, so binding any other root type throws
                // ClassCastException.
                return new ItemSuggestTabBinding((LinearLayout) rootView, title, indicator);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
