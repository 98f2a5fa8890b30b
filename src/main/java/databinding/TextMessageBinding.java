/*
 * View binding for the chat text message row, holding the root and two required children: the
 * message text and the fail icon. inflate always inflates unattached, adds the root to the parent
 * only when asked, and then goes through bind, which finds each child by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bribeza.chat.R;

/**
 * View binding of item_chat_text_message.xml.
 */
public final class TextMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final ImageView ivFail;

    private TextMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMessage, @NonNull ImageView ivFail) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.ivFail = ivFail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_text_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextMessageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so on a null result the break leaves id
        // naming the view that was not found. The code after the block then reports it in a
        // NullPointerException.
        missingId: {
            id = R.id.tvMessage;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.ivFail;
            ImageView ivFail = rootView.findViewById(id);
            if (ivFail == null) {
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout; a root of another type
            // throws ClassCastException here.
            return new TextMessageBinding((ConstraintLayout) rootView, tvMessage, ivFail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
