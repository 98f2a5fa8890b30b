/*
 * Binds the dialog_sensitive_check_failure layout to typed fields for its close, content, icon,
 * remove-limit and tips views. inflate creates the view tree unattached, optionally adds it to the
 * parent, and hands it to bind. bind fails with a NullPointerException naming the first missing
 * child, and it needs the root to be a ConstraintLayout.
 */
package TallaRex;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogSensitiveCheckFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView removeLimitView;

  @NonNull
  public final TextView tipsView;

  private DialogSensitiveCheckFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeView, @NonNull TextView contentView,
      @NonNull AppCompatImageView iconView, @NonNull TextView removeLimitView,
      @NonNull TextView tipsView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.contentView = contentView;
    this.iconView = iconView;
    this.removeLimitView = removeLimitView;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSensitiveCheckFailureBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned view is this layout's root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_sensitive_check_failure, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSensitiveCheckFailureBinding bind(@NonNull View rootView) {
    // Leaving the block jumps to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id, so that on a break the error below reports the right
      // view; order of checks decides which missing view is named.
      id = R.id.close;
      AppCompatImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.remove_limit;
      TextView removeLimitView = rootView.findViewById(id);
      if (removeLimitView == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tipsView = rootView.findViewById(id);
      if (tipsView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root view is not a ConstraintLayout.
      return new DialogSensitiveCheckFailureBinding((ConstraintLayout) rootView, closeView,
          contentView, iconView, removeLimitView, tipsView);
    }
    // Resolves the id to its resource name to build the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
