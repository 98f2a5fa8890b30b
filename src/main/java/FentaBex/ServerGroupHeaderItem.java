/*
 * Binds the header row of one server group in a server list. The row shows the group description,
 * a selection mark and an expand button. The expandable object passed to SproutfulHippopathology
 * drives the background and the arrow rotation, so it must be set before onBindItem or the bind
 * fails on null. Tapping the expand button toggles that state through expandable and restyles the
 * row. Tapping the container hands a wrapped copy of the group to the listener.
 */
package FentaBex;

import PrivoZa.ItemBinder;

import FenleVo.MarmatiteUntwining_2;

import AldeFen.ServerHeaderBinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.regions.server.bean.ServerGroup;

import org.jetbrains.annotations.NotNull;

public class ServerGroupHeaderItem extends ItemBinder<ServerHeaderBinding> implements PurinesCafoy.NewsmongerHydrophyton_2 {

    private SedulitiesClamp.VestibularUnimpressibleness_2 listener;

    private ServerGroup serverGroup;

    private PurinesCafoy.NonradicnessAnality_2 expandable;

    public ServerGroupHeaderItem(ServerGroup group, SedulitiesClamp.VestibularUnimpressibleness_2 listener) {
        // Working on a copy keeps the type 1 mark off the caller's group, though the servers list
        // is still the same list object.
        serverGroup = copyGroup(group);
        this.listener = listener;
    }

    private void onHeaderClick(ServerHeaderBinding holder, View view) {
        // The background and the arrow are re-read from expandable after the call, so they follow
        // whatever state it reports: rotation 0 when CockerelsScreenman is true, 180 otherwise.
        expandable.StuffinessUncomfortable();
        setExpandBackground(holder.getRoot(), expandable.CockerelsScreenman());
        holder.serverHeaderExpandBtn.setRotation(expandable.CockerelsScreenman() ? 0 : 180);
    }

    // Copy of the group marked with type 1 (whole group)
    @NotNull
    private static ServerGroup copyGroup(ServerGroup group) {
        ServerGroup serverGroup = new ServerGroup();
        serverGroup.isoCode = group.isoCode;
        serverGroup.groupId = group.groupId;
        serverGroup.desc = group.desc;
        serverGroup.type = 1;
        serverGroup.setResponseSource(group.getResponseSource());
        serverGroup.servers = group.servers;
        return serverGroup;
    }

    private boolean isSelected() {
        ServerGroup serverGroup = MarmatiteUntwining_2.NonradicnessAnality();
        // Only a current selection of type 1 can mark a header. Single-server selections of type 0
        // and smart selections of type 2 leave it unselected.
        if (serverGroup.type != 1) {
            return false;
        }

        // TextUtils.equals treats two null group ids as equal, so two groups with no id would
        // match.
        if (TextUtils.equals(serverGroup.groupId, this.serverGroup.groupId)) {
            return true;
        }

        return false;
    }

    private void setExpandBackground(View view, boolean expanded) {
        if (expanded) {
            view.setBackgroundResource(R.drawable.bg_server_country_head_expand);
        } else {
            view.setBackgroundResource(R.drawable.bg_server_country_head_unexpand);
        }
    }

    private void onChildrenClick(View view) {
        // The copy is passed together with its isAllVip result, and the listener receives whatever
        // group this helper returns.
        ServerGroup serverGroupWrapper = MarmatiteUntwining_2.VestibularUnimpressibleness(serverGroup,
                serverGroup.isAllVip());

        listener.SislowetNonadhesive(serverGroupWrapper);
    }

    @Override
    public void onBindItem(@NonNull ServerHeaderBinding holder, int position) {
        holder.serverHeaderExpandBtn.setOnClickListener(view -> onHeaderClick(holder, view));
        // The click handlers, background, rotation, text and selection icon are all set on every
        // bind, so a reused view gets this item's state instead of keeping an earlier one.
        setExpandBackground(holder.getRoot(), expandable.CockerelsScreenman());
        holder.serverHeaderContainer.setOnClickListener(view -> onChildrenClick(view));
        holder.serverHeaderExpandBtn.setRotation(expandable.CockerelsScreenman() ? 0 : 180);
        holder.serverHeaderCountryName.setText(serverGroup.desc);
        holder.serverItemStatusView.setImageResource(isSelected() ? R.mipmap.cozy_ic_server_selected : R.mipmap.cozy_ic_server_unselect);
    }

    @Override
    @NonNull
    protected ServerHeaderBinding getItem(@NonNull View view) {
        return ServerHeaderBinding.bind(view);
    }

    @Override
    public void SproutfulHippopathology(@NonNull PurinesCafoy.NonradicnessAnality_2 expandable) {
        this.expandable = expandable;
    }

    @Override
    public int GersumOvereasily() {
        return R.layout.layout_server_list_header;
    }
}
