/*
 * View binding for the chat video message row: it holds the ConstraintLayout root and nine
 * required children. These are the photo, fail and expired icons, the loading frame with its
 * Lottie animation, the expiry hint and the countdown. inflate creates the layout unattached,
 * optionally adds it to the parent, and passes the root to bind. bind looks up every child in a
 * fixed order and builds the binding only when all nine are found. The first missing view stops
 * the search and becomes a NullPointerException naming its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.bribeza.chat.R;
import com.bribeza.chat.widget.ChatPhotoCountDownView;

/**
 * View binding of item_chat_video_message.xml.
 */
public final class VideoMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivFail;

    @NonNull
    public final ImageView ivExpired;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final LottieAnimationView lottieLoading;

    @NonNull
    public final LinearLayout layoutExpireHint;

    @NonNull
    public final TextView tvExpireHint;

    @NonNull
    public final LinearLayout layoutCountDown;

    /**
     * Uses the custom ChatPhotoCountDownView type. findViewById's generic result is cast by the
     * assignment in bind, so a view of another class under this id throws ClassCastException
     * there.
     */
    @NonNull
    public final ChatPhotoCountDownView tvCountDown;

    private VideoMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPhoto, @NonNull ImageView ivFail, @NonNull ImageView ivExpired, @NonNull FrameLayout flLoading, @NonNull LottieAnimationView lottieLoading, @NonNull LinearLayout layoutExpireHint, @NonNull TextView tvExpireHint, @NonNull LinearLayout layoutCountDown, @NonNull ChatPhotoCountDownView tvCountDown) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.ivFail = ivFail;
        this.ivExpired = ivExpired;
        this.flLoading = flLoading;
        this.lottieLoading = lottieLoading;
        this.layoutExpireHint = layoutExpireHint;
        this.tvExpireHint = tvExpireHint;
        this.layoutCountDown = layoutCountDown;
        this.tvCountDown = tvCountDown;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater size the root from parent's layout params
        // without attaching it; a null parent gives default params. When attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_chat_video_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoMessageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order below, and id is set before each one. After a break, id holds
        // the first id that found nothing, and the views after it are never searched.
        missingId: {
            id = R.id.ivPhoto;
            ImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }
            id = R.id.ivFail;
            ImageView ivFail = rootView.findViewById(id);
            if (ivFail == null) {
                break missingId;
            }
            id = R.id.ivExpired;
            ImageView ivExpired = rootView.findViewById(id);
            if (ivExpired == null) {
                break missingId;
            }
            id = R.id.flLoading;
            FrameLayout flLoading = rootView.findViewById(id);
            if (flLoading == null) {
                break missingId;
            }
            id = R.id.lottieLoading;
            LottieAnimationView lottieLoading = rootView.findViewById(id);
            if (lottieLoading == null) {
                break missingId;
            }
            id = R.id.layoutExpireHint;
            LinearLayout layoutExpireHint = rootView.findViewById(id);
            if (layoutExpireHint == null) {
                break missingId;
            }
            id = R.id.tvExpireHint;
            TextView tvExpireHint = rootView.findViewById(id);
            if (tvExpireHint == null) {
                break missingId;
            }
            id = R.id.layoutCountDown;
            LinearLayout layoutCountDown = rootView.findViewById(id);
            if (layoutCountDown == null) {
                break missingId;
            }
            id = R.id.tvCountDown;
            ChatPhotoCountDownView tvCountDown = rootView.findViewById(id);
            if (tvCountDown == null) {
                break missingId;
            }
            // Argument order must match the private constructor's parameter order. Several
            // arguments share a type, so a swapped pair would still compile.
            return new VideoMessageBinding((ConstraintLayout) rootView, ivPhoto, ivFail, ivExpired, flLoading, lottieLoading, layoutExpireHint, tvExpireHint, layoutCountDown, tvCountDown);
        }
        // Reached only through a break; getResourceName turns the id into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
