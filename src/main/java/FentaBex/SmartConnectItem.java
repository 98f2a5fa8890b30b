/*
 * Binds the single "fastest server" smart-connect row at the top of a server list. The row keeps
 * the list of groups it was given. On tap, it lets a FenleVo helper choose one group from that
 * list and passes the result to the listener. The row shows as selected whenever the current group
 * has type 2, no matter which server that group holds.
 */
package FentaBex;

import PrivoZa.ItemBinder;

import AldeFen.ServerSmartItemBinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.regions.server.bean.ServerGroup;
import com.bribeza.base.app.BaseApplication;

import java.util.List;

public class SmartConnectItem extends ItemBinder<ServerSmartItemBinding> {

    private List<ServerGroup> groups;

    private SedulitiesClamp.VestibularUnimpressibleness_2 listener;

    public SmartConnectItem(List<ServerGroup> groups, SedulitiesClamp.VestibularUnimpressibleness_2 listener) {
        this.groups = groups;
        this.listener = listener;
    }

    private void onSmartConnectClick(View view) {
        // The choice is made at tap time, so it reflects the groups list as it stands then, not as
        // it stood when the row was bound.
        ServerGroup group = FenleVo.MarmatiteUntwining_2.SproutfulHippopathology(groups);
        listener.SislowetNonadhesive(group);
    }

    private boolean isSelected() {
        // Type 2 marks a smart selection, set apart from single-server (0) and whole-group (1)
        // selections.
        return FenleVo.MarmatiteUntwining_2.NonradicnessAnality().type == 2;
    }

    @Override
    public void onBindItem(@NonNull ServerSmartItemBinding holder, int position) {
        holder.serverSmartContainer.setOnClickListener(view -> onSmartConnectClick(view));
        Context context = BaseApplication.Companion.getAppContext();
        holder.serverSmartCountryName.setText(context.getString(R.string.regions_smart_connect_fastest_server_str));
        holder.serverSmartFlag.setImageResource(R.mipmap.cozy_ic_smart);
        // The "new" badge is hidden on every bind, and the label comes from the application
        // context rather than from the row's view.
        holder.serverSmartNew.setVisibility(View.GONE);
        holder.serverItemStatusView.setImageResource(isSelected() ? R.mipmap.cozy_ic_server_selected : R.mipmap.cozy_ic_server_unselect);
    }

    @NonNull
    @Override
    protected ServerSmartItemBinding getItem(@NonNull View view) {
        return ServerSmartItemBinding.bind(view);
    }

    @Override
    public int GersumOvereasily() {
        return R.layout.layout_server_list_smart_connect_item;
    }
}
