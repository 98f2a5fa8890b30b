/*
 * Inflates the regions-limit dialog layout and holds its root ConstraintLayout plus four child
 * views for direct access. inflate never attaches during inflation; it optionally adds the root to
 * the parent itself, then hands the root to bind. bind looks the children up in order and stops at
 * the first absent one, so a returned binding always holds all four views.
 */
package AldeFen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvinex.fast.vpn.R;

public final class DialogRegionsLimitBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView whiteUser;
  private DialogRegionsLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView okButton, @NonNull TextView title, @NonNull ImageView icon,
      @NonNull TextView whiteUser) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.title = title;
    this.icon = icon;
    this.whiteUser = whiteUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegionsLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the inflated root, not the parent,
    // as the view passed to bind.
    View root = inflater.inflate(R.layout.dialog_regions_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegionsLimitBinding bind(@NonNull View rootView) {
    // id keeps the resource id of the view that was not found
    int id;
    // Each step sets id before searching, so breaking out of this block leaves id holding the
    // first missing view's id.
    missingId: {
      id = R.id.dialog_regions_limit_ok;
      TextView okButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.dialog_regions_tittle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This id comes from a different R class than the other three; the lookup succeeds only if
      // it equals the id used in the layout.
      id = com.appsflyer.R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_white_user;
      TextView whiteUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (whiteUser == null) {
        break missingId;
      }

      return new DialogRegionsLimitBinding((ConstraintLayout) rootView, okButton, title, icon,
          whiteUser);
    }
    // The numeric id is turned into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
