/*
 * Binds the five child views of a smart server row, whose root is a ConstraintLayout. The caller
 * inflates the row and passes its root to bind, which searches for each child in order. It returns
 * a binding with all of them, or throws naming the first one absent. getRoot gives back the root
 * and the fields give the children.
 */
package AldeFen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvinex.fast.vpn.R;

public final class ServerSmartItemBinding implements ViewBinding {

  /**
   * Root handed to bind and returned by getRoot; typed as ConstraintLayout, unlike the
   * LinearLayout root of the plain server row.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView serverItemStatusView;

  @NonNull
  public final LinearLayout serverSmartContainer;

  @NonNull
  public final TextView serverSmartCountryName;

  @NonNull
  public final ImageView serverSmartFlag;

  @NonNull
  public final ImageView serverSmartNew;

  private ServerSmartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView serverItemStatusView, @NonNull LinearLayout serverSmartContainer,
      @NonNull TextView serverSmartCountryName, @NonNull ImageView serverSmartFlag,
      @NonNull ImageView serverSmartNew) {
    this.rootView = rootView;
    this.serverItemStatusView = serverItemStatusView;
    this.serverSmartContainer = serverSmartContainer;
    this.serverSmartCountryName = serverSmartCountryName;
    this.serverSmartFlag = serverSmartFlag;
    this.serverSmartNew = serverSmartNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerSmartItemBinding bind(@NonNull View rootView) {
    // Look up each child; the first missing one is reported by its resource name.
    int id;
    // Search order is status view, container, country name, flag, then server_smart_new; id tracks
    // the current step. If the container is missing, the break leaves id as
    // R.id.server_smart_container, and the three later lookups are never made.
    missingId: {
      id = R.id.server_item_status_view;
      ImageView serverItemStatusView = ViewBindings.findChildViewById(rootView, id);
      if (serverItemStatusView == null) {
        break missingId;
      }

      id = R.id.server_smart_container;
      LinearLayout serverSmartContainer = ViewBindings.findChildViewById(rootView, id);
      if (serverSmartContainer == null) {
        break missingId;
      }

      id = R.id.server_smart_country_name;
      TextView serverSmartCountryName = ViewBindings.findChildViewById(rootView, id);
      if (serverSmartCountryName == null) {
        break missingId;
      }

      id = R.id.server_smart_flag;
      ImageView serverSmartFlag = ViewBindings.findChildViewById(rootView, id);
      if (serverSmartFlag == null) {
        break missingId;
      }

      id = R.id.server_smart_new;
      ImageView serverSmartNew = ViewBindings.findChildViewById(rootView, id);
      if (serverSmartNew == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout for this cast to succeed.
      return new ServerSmartItemBinding((ConstraintLayout) rootView, serverItemStatusView,
          serverSmartContainer, serverSmartCountryName, serverSmartFlag, serverSmartNew);
    }
    // Only a break gets here; the numeric id left from the failed step becomes a resource name in
    // the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
