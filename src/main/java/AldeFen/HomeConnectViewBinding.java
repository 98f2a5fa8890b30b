/*
 * Gives typed access to the five child views of the home_connect_view layout, whose root must be a
 * ConstraintLayout. Both inflate overloads create the layout and pass its root to bind. bind looks
 * up every child by id and either returns a binding holding all of them or throws, naming the
 * first id it could not find. Callers then use the public final fields for the children and
 * getRoot for the container.
 */
package AldeFen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.gottime.AddConnectTimeItemView;

public final class HomeConnectViewBinding implements ViewBinding {

  /**
   * The inflated layout's own root, kept private and exposed only through getRoot, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddConnectTimeItemView addConnectTimeView;

  @NonNull
  public final AppCompatImageView addTimeGuideView;

  @NonNull
  public final AppCompatTextView connectStatusView;

  @NonNull
  public final ConstraintLayout disconnectButton;

  @NonNull
  public final AppCompatTextView tvConnectRemainTime;

  private HomeConnectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddConnectTimeItemView addConnectTimeView,
      @NonNull AppCompatImageView addTimeGuideView, @NonNull AppCompatTextView connectStatusView,
      @NonNull ConstraintLayout disconnectButton,
      @NonNull AppCompatTextView tvConnectRemainTime) {
    this.rootView = rootView;
    this.addConnectTimeView = addConnectTimeView;
    this.addTimeGuideView = addTimeGuideView;
    this.connectStatusView = connectStatusView;
    this.disconnectButton = disconnectButton;
    this.tvConnectRemainTime = tvConnectRemainTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeConnectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeConnectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only supplies layout params.
    // Adding the view separately below keeps root as the layout's own root, since inflating with
    // attach set to true would return the parent instead. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.home_connect_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeConnectViewBinding bind(@NonNull View rootView) {
    // Look up each child; the first missing one is reported by its resource name.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view. For
    // example, if add_time_guide_view is absent, the first lookup succeeds, the second breaks, and
    // the last three are never tried.
    missingId: {
      id = R.id.add_connect_time_view;
      AddConnectTimeItemView addConnectTimeView = ViewBindings.findChildViewById(rootView, id);
      if (addConnectTimeView == null) {
        break missingId;
      }

      id = R.id.add_time_guide_view;
      AppCompatImageView addTimeGuideView = ViewBindings.findChildViewById(rootView, id);
      if (addTimeGuideView == null) {
        break missingId;
      }

      id = R.id.connect_status_view;
      AppCompatTextView connectStatusView = ViewBindings.findChildViewById(rootView, id);
      if (connectStatusView == null) {
        break missingId;
      }

      id = R.id.disconnect_button;
      ConstraintLayout disconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectButton == null) {
        break missingId;
      }

      id = R.id.tv_connect_remain_time;
      AppCompatTextView tvConnectRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectRemainTime == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new HomeConnectViewBinding((ConstraintLayout) rootView, addConnectTimeView,
          addTimeGuideView, connectStatusView, disconnectButton, tvConnectRemainTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
