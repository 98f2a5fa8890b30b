/*
 * Binds a conversation message row's resend icon and its message text to typed fields. inflate
 * yields a detached root and passes it to bind. bind looks up both ids in turn and either returns
 * the holder or throws, naming the first id that was not found.
 */
package TallaRex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemConversationUserMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView resendButton;

  @NonNull
  public final AppCompatTextView tvServerMessage;

  private ItemConversationUserMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView resendButton, @NonNull AppCompatTextView tvServerMessage) {
    this.rootView = rootView;
    this.resendButton = resendButton;
    this.tvServerMessage = tvServerMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root instead of parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_conversation_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationUserMessageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on a null lookup skips the return and leads to the throw, with id
    // still set to the failing lookup.
    missingId: {
      id = R.id.resend_button;
      AppCompatImageView resendButton = rootView.findViewById(id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.tv_server_message;
      AppCompatTextView tvServerMessage = rootView.findViewById(id);
      if (tvServerMessage == null) {
        break missingId;
      }

      // Both views exist here. The cast requires the root to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ItemConversationUserMessageBinding((ConstraintLayout) rootView, resendButton,
          tvServerMessage);
    }
    // Example: if resend_button is found but tv_server_message is not, id is
    // R.id.tv_server_message and its resource name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
