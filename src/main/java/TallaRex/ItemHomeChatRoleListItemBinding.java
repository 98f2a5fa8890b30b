/*
 * Binds the item_home_chat_role_list_item layout, whose CardView root holds an image, name,
 * message, unread count, an aiPaint text and a bottom background view. inflate builds the tree and
 * passes it to bind, which looks up each child by ID. The card field is not looked up: it is the
 * root itself, so card and getRoot return the same object. The first missing child stops binding
 * with a NullPointerException naming its ID.
 */
package TallaRex;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class ItemHomeChatRoleListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView aiPaint;

  /**
   * Same object as the root, so changes made through it, such as elevation or radius, apply to the
   * whole item.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView crlImage;

  @NonNull
  public final TextView crlMessage;

  @NonNull
  public final TextView crlName;

  @NonNull
  public final TextView crlUnreadCount;

  /**
   * Plain View type; only View members are available without a cast.
   */
  @NonNull
  public final View viewItemBottomBg;

  private ItemHomeChatRoleListItemBinding(@NonNull CardView rootView, @NonNull TextView aiPaint,
      @NonNull CardView card, @NonNull ImageView crlImage, @NonNull TextView crlMessage,
      @NonNull TextView crlName, @NonNull TextView crlUnreadCount, @NonNull View viewItemBottomBg) {
    this.rootView = rootView;
    this.aiPaint = aiPaint;
    this.card = card;
    this.crlImage = crlImage;
    this.crlMessage = crlMessage;
    this.crlName = crlName;
    this.crlUnreadCount = crlUnreadCount;
    this.viewItemBottomBg = viewItemBottomBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChatRoleListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_home_chat_role_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChatRoleListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ai_paint;
      TextView aiPaint = rootView.findViewById(id);
      if (aiPaint == null) {
        break missingId;
      }

      // The root is cast directly, without a lookup, so a non-CardView root throws
      // ClassCastException here, after ai_paint is found and before crl_image is searched, and no
      // missing-ID message is produced.
      CardView card = (CardView) rootView;

      id = R.id.crl_image;
      ImageView crlImage = rootView.findViewById(id);
      if (crlImage == null) {
        break missingId;
      }

      id = R.id.crl_message;
      TextView crlMessage = rootView.findViewById(id);
      if (crlMessage == null) {
        break missingId;
      }

      id = R.id.crl_name;
      TextView crlName = rootView.findViewById(id);
      if (crlName == null) {
        break missingId;
      }

      id = R.id.crl_unread_count;
      TextView crlUnreadCount = rootView.findViewById(id);
      if (crlUnreadCount == null) {
        break missingId;
      }

      // The last lookup; if this is the only view missing, the message names view_item_bottom_bg
      // after all earlier views were found.
      id = R.id.view_item_bottom_bg;
      View viewItemBottomBg = rootView.findViewById(id);
      if (viewItemBottomBg == null) {
        break missingId;
      }

      // Casts rootView again; the result is the same object already held in card.
      return new ItemHomeChatRoleListItemBinding((CardView) rootView, aiPaint, card, crlImage,
          crlMessage, crlName, crlUnreadCount, viewItemBottomBg);
    }
    // id still holds the ID from the failed lookup, because each assignment comes before its
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
