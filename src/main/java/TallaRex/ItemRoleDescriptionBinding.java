/*
 * Binds the item_role_description layout to a blur view and a role description text view. inflate
 * builds the tree unattached, optionally adds it to the parent, then calls bind, which throws a
 * NullPointerException naming the first required view it cannot find.
 */
package TallaRex;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemRoleDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blurView;

  @NonNull
  public final AppCompatTextView tvRoleDesc;

  private ItemRoleDescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull View blurView,
      @NonNull AppCompatTextView tvRoleDesc) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.tvRoleDesc = tvRoleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that bind always gets this layout's own root.
    View root = inflater.inflate(R.layout.item_role_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleDescriptionBinding bind(@NonNull View rootView) {
    // Leaving the block jumps to the error below with the id of the first missing view.
    int id;
    missingId: {
      // blur_view is looked up as a plain View, so any view type under that id passes.
      id = R.id.blur_view;
      View blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.tv_role_desc;
      AppCompatTextView tvRoleDesc = rootView.findViewById(id);
      if (tvRoleDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws a ClassCastException
      // otherwise.
      return new ItemRoleDescriptionBinding((ConstraintLayout) rootView, blurView, tvRoleDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
