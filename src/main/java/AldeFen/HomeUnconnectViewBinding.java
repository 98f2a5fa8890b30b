/*
 * Gives typed access to the six child views of the home_unconnect_view layout, including a Lottie
 * animation view and a YoloTextView, under a ConstraintLayout root. The inflate overloads build
 * the layout and pass its root to bind. bind resolves each child in a fixed order and either wraps
 * them all in one binding or throws with the resource name of the first one missing. The fields
 * are final, so a binding always refers to the views found when it was built.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.ui.YoloTextView;

public final class HomeUnconnectViewBinding implements ViewBinding {

  /**
   * Root of the inflated layout, returned by getRoot; it is not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout connectButton;

  @NonNull
  public final AppCompatTextView connectStatusView;

  @NonNull
  public final AppCompatImageView ivRocket;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final AppCompatTextView spaceView;

  @NonNull
  public final YoloTextView tvConnectingPercent;

  private HomeUnconnectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout connectButton, @NonNull AppCompatTextView connectStatusView,
      @NonNull AppCompatImageView ivRocket, @NonNull LottieAnimationView lottieAnim,
      @NonNull AppCompatTextView spaceView, @NonNull YoloTextView tvConnectingPercent) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.connectStatusView = connectStatusView;
    this.ivRocket = ivRocket;
    this.lottieAnim = lottieAnim;
    this.spaceView = spaceView;
    this.tvConnectingPercent = tvConnectingPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeUnconnectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeUnconnectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, so root stays the layout's root view
    // and not the parent. A null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.home_unconnect_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeUnconnectViewBinding bind(@NonNull View rootView) {
    // Look up each child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order connect_button, connect_status_view, iv_rocket, lottie_anim,
    // space_view, tv_connecting_percent, and id always holds the one being tried. If iv_rocket is
    // missing, the loop breaks with id set to R.id.iv_rocket, and lottie_anim and the rest are
    // skipped.
    missingId: {
      id = R.id.connect_button;
      ConstraintLayout connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.connect_status_view;
      AppCompatTextView connectStatusView = ViewBindings.findChildViewById(rootView, id);
      if (connectStatusView == null) {
        break missingId;
      }

      id = R.id.iv_rocket;
      AppCompatImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.space_view;
      AppCompatTextView spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_connecting_percent;
      YoloTextView tvConnectingPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectingPercent == null) {
        break missingId;
      }

      // Returned only once all six lookups are non-null. The cast requires the passed view to be a
      // ConstraintLayout.
      return new HomeUnconnectViewBinding((ConstraintLayout) rootView, connectButton,
          connectStatusView, ivRocket, lottieAnim, spaceView, tvConnectingPercent);
    }
    // Only a break reaches this line; the id left over from the failed step becomes a readable
    // resource name in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
