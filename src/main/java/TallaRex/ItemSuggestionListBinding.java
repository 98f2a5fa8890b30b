/*
 * Binds a suggestion list item's single title text to a typed field. inflate creates the layout
 * detached and passes its root to bind, which requires tv_title and throws naming it when it is
 * absent.
 */
package TallaRex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSuggestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemSuggestionListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the returned view; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_suggestion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionListBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way to reach the throw is for tv_title to be missing, and id then
    // holds its value.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails this cast.
      return new ItemSuggestionListBinding((ConstraintLayout) rootView, tvTitle);
    }
    // The message gives the id's full resource name, in the form package:id/tv_title, rather than
    // the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
