/*
 * View binding for the chat retry row. inflate creates the layout without attaching it, adds it to
 * the parent only when asked, and hands the root to bind. bind looks up the three required
 * children by id and wraps them with the root, which must be a ConstraintLayout. A missing view
 * makes bind throw rather than return a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bribeza.chat.R;

/**
 * View binding of item_chat_retry.xml.
 */
public final class RetryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView btnRetry;

    @NonNull
    public final TextView btnEdit;

    private RetryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llContent, @NonNull TextView btnRetry, @NonNull TextView btnEdit) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.btnRetry = btnRetry;
        this.btnEdit = btnEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false always returns the root unattached, so it is added by hand below;
        // layout params still come from parent when parent is non-null.
        View root = inflater.inflate(R.layout.item_chat_retry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RetryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out with id holding the missing view's
        // id; only a complete set reaches the return.
        missingId: {
            id = R.id.llContent;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }
            id = R.id.btnRetry;
            TextView btnRetry = rootView.findViewById(id);
            if (btnRetry == null) {
                break missingId;
            }
            id = R.id.btnEdit;
            TextView btnEdit = rootView.findViewById(id);
            if (btnEdit == null) {
                break missingId;
            }
            return new RetryBinding((ConstraintLayout) rootView, llContent, btnRetry, btnEdit);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
