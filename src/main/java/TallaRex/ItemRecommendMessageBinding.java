/*
 * Gives typed access to a recommendation card's blur overlay and its message text. inflate makes a
 * detached card root and calls bind. bind requires both ids to resolve beneath that root, then
 * builds an immutable holder; otherwise it throws with the first missing name.
 */
package TallaRex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.mmin18.widget.RealtimeBlurView;

public final class ItemRecommendMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final AppCompatTextView tvMessage;

  private ItemRecommendMessageBinding(@NonNull CardView rootView,
      @NonNull RealtimeBlurView blurView, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the card root rather than parent depends on attachToRoot being false; addView then
    // attaches it only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_recommend_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendMessageBinding bind(@NonNull View rootView) {
    int id;
    // A null result at either lookup jumps past the return to the throw, with id identifying which
    // lookup failed.
    missingId: {
      id = R.id.blur_view;
      RealtimeBlurView blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Both views exist. The cast requires the root to be a CardView, or ClassCastException is
      // thrown here.
      return new ItemRecommendMessageBinding((CardView) rootView, blurView, tvMessage);
    }
    // Example: if blur_view is absent, the second lookup never runs and the message carries
    // R.id.blur_view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
