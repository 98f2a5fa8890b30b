/*
 * Gives typed access to the eight required children of the item_chat_home_view_pager layout: a
 * card, three text views, two image views, a plain background view and a video view. inflate
 * builds the tree and passes it to bind. bind looks up every child by id and throws, naming the
 * first one absent. Only if all are found does it call the private constructor, so each instance
 * holds all eight non-null for its lifetime.
 */
package TallaRex;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ChatHomeViewPagerItemBinding implements ViewBinding {
    /**
     * The same view bind received, exposed through getRoot with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView chat;

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final TextView description;

    @NonNull
    public final AppCompatImageView entranceMask;

    @NonNull
    public final TextView name;

    @NonNull
    public final View nameBackground;

    @NonNull
    public final VideoView videoView;

    private ChatHomeViewPagerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull TextView chat,
            @NonNull AppCompatImageView coverImage, @NonNull TextView description,
            @NonNull AppCompatImageView entranceMask, @NonNull TextView name,
            @NonNull View nameBackground, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.chat = chat;
        this.coverImage = coverImage;
        this.description = description;
        this.entranceMask = entranceMask;
        this.name = name;
        this.nameBackground = nameBackground;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatHomeViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent; parent still lets LayoutInflater make layout params that fit it.
        View root = inflater.inflate(R.layout.item_chat_home_view_pager, parent, false);
        // parent must be non-null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatHomeViewPagerItemBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // The labeled block works as a forward jump: a null lookup breaks to the throw below with
        // id still naming that view, and success returns from inside, so the lines after the block
        // run only on failure.
        missingId: {
            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.chat;
            TextView chat = rootView.findViewById(id);
            if (chat == null) {
                break missingId;
            }

            id = R.id.coverImage;
            AppCompatImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.entranceMask;
            AppCompatImageView entranceMask = rootView.findViewById(id);
            if (entranceMask == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nameBackground;
            View nameBackground = rootView.findViewById(id);
            if (nameBackground == null) {
                break missingId;
            }

            id = R.id.videoView;
            VideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // The cast requires the layout's top-level element to be a ConstraintLayout; any other
            // type throws ClassCastException even though every child was found.
            return new ChatHomeViewPagerItemBinding((ConstraintLayout) rootView, cardView, chat,
                    coverImage, description, entranceMask, name, nameBackground, videoView);
        }
        // getResourceName gives the package:type/entry form, so a missing video view is reported
        // by a name ending in id/videoView instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
