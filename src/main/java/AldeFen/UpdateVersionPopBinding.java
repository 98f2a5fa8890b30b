/*
 * Inflates the update-version popup layout and holds its root ConstraintLayout together with five
 * child views: an icon, an inner ConstraintLayout, an OK text, a subtitle and a title. Both
 * inflate overloads end in bind, the short one by passing no parent and no attachment. bind
 * searches the root's children for each id in a fixed order and throws on the first one not found.
 * As a result, a binding that is returned never has a missing field.
 */
package AldeFen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvinex.fast.vpn.R;

public final class UpdateVersionPopBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout layoutAlert;

  @NonNull
  public final TextView singleOk;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private UpdateVersionPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout layoutAlert,
      @NonNull TextView singleOk, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutAlert = layoutAlert;
    this.singleOk = singleOk;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateVersionPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and is never added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateVersionPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that the inflated root itself, not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.update_version_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateVersionPopBinding bind(@NonNull View rootView) {
    // id keeps the resource id of the view that was not found
    int id;
    // Every lookup writes its id first, so a break lands at the throw with id naming the view that
    // was not found.
    missingId: {
      // The icon id must resolve to the same id the layout uses, or bind fails here.
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutAlert;
      // The inner ConstraintLayout is found like any other child; its own children are reached
      // through it rather than bound here.
      ConstraintLayout layoutAlert = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAlert == null) {
        break missingId;
      }

      id = R.id.single_ok;
      TextView singleOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (singleOk == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be that type or
      // this line throws ClassCastException.
      return new UpdateVersionPopBinding((ConstraintLayout) rootView, icon, layoutAlert, singleOk,
          subTitle, title);
    }
    // Resolving the name gives a readable message such as a package-qualified id instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
