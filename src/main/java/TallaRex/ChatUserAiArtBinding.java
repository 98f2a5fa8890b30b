/*
 * Binds the item_chat_user_ai_art layout, giving typed fields for its background view, three text
 * views, a resend image view and an inner ConstraintLayout. inflate creates the tree and passes it
 * to bind, which checks every required child and throws naming the first one missing, so a
 * constructed instance never holds a null field.
 */
package TallaRex;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ChatUserAiArtBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bgRight;

    @NonNull
    public final TextView prompt;

    @NonNull
    public final TextView ratio;

    @NonNull
    public final AppCompatImageView resendButton;

    @NonNull
    public final TextView tips;

    @NonNull
    public final ConstraintLayout tvServerMessage;

    /**
     * Private, so only bind calls it, after checking each argument.
     */
    private ChatUserAiArtBinding(@NonNull ConstraintLayout rootView, @NonNull View bgRight,
            @NonNull TextView prompt, @NonNull TextView ratio,
            @NonNull AppCompatImageView resendButton, @NonNull TextView tips,
            @NonNull ConstraintLayout tvServerMessage) {
        this.rootView = rootView;
        this.bgRight = bgRight;
        this.prompt = prompt;
        this.ratio = ratio;
        this.resendButton = resendButton;
        this.tips = tips;
        this.tvServerMessage = tvServerMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatUserAiArtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then added below, so the returned root is the item
        // itself and the parent only supplies layout params; attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.item_chat_user_ai_art, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatUserAiArtBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        missingId: {
            // Lookups use the layout's snake_case ids, so a failure names bg_right, not the
            // bgRight field.
            id = R.id.bg_right;
            View bgRight = rootView.findViewById(id);
            if (bgRight == null) {
                break missingId;
            }

            id = R.id.prompt;
            TextView prompt = rootView.findViewById(id);
            if (prompt == null) {
                break missingId;
            }

            id = R.id.ratio;
            TextView ratio = rootView.findViewById(id);
            if (ratio == null) {
                break missingId;
            }

            id = R.id.resend_button;
            AppCompatImageView resendButton = rootView.findViewById(id);
            if (resendButton == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.tv_server_message;
            // findViewById also matches rootView itself, so this id must sit on the root or on one
            // of its descendants.
            ConstraintLayout tvServerMessage = rootView.findViewById(id);
            if (tvServerMessage == null) {
                break missingId;
            }

            // The order of checks decides which missing id is reported: with both prompt and tips
            // absent, only prompt appears in the message.
            return new ChatUserAiArtBinding((ConstraintLayout) rootView, bgRight, prompt, ratio,
                    resendButton, tips, tvServerMessage);
        }
        // Reached only via break, when id still holds the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
