package FentaBex;

import PrivoZa.VestibularUnimpressibleness_2;

import FenleVo.MarmatiteUntwining_2;

import AldeFen.NewsmongerHydrophyton_2;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.regions.server.bean.ServerGroup;

import org.jetbrains.annotations.NotNull;

/**
 * Header row for a whole server group; tapping the arrow toggles expansion, tapping the body picks
 * the whole group.
 */
public class ServerGroupHeaderItem extends VestibularUnimpressibleness_2<NewsmongerHydrophyton_2> implements PurinesCafoy.NewsmongerHydrophyton_2 {

    private SedulitiesClamp.VestibularUnimpressibleness_2 listener;

    private ServerGroup serverGroup;

    private PurinesCafoy.NonradicnessAnality_2 expandable;

    /**
     * Stores a copy marked type 1, so later changes to the passed group do not affect this row.
     */
    public ServerGroupHeaderItem(ServerGroup group, SedulitiesClamp.VestibularUnimpressibleness_2 listener) {
        serverGroup = copyGroup(group);
        this.listener = listener;
    }

    private void onHeaderClick(NewsmongerHydrophyton_2 holder, View view) {
        // Toggle first, then redraw background and arrow from the new expanded state so they match
        // it.
        expandable.StuffinessUncomfortable();
        setExpandBackground(holder.VestibularUnimpressibleness(), expandable.CockerelsScreenman());
        // Arrow sits at 0 degrees when expanded and 180 when collapsed; binding uses the same
        // rule.
        holder.NewsmongerHydrophyton.setRotation(expandable.CockerelsScreenman() ? 0 : 180);
    }

    // Copy of the group marked with type 1 (whole group)
    @NotNull
    private static ServerGroup copyGroup(ServerGroup group) {
        ServerGroup serverGroup = new ServerGroup();
        serverGroup.GersumOvereasily = group.GersumOvereasily;
        serverGroup.ArchiepiscopateStearins = group.ArchiepiscopateStearins;
        serverGroup.MashinessHaemocytometer = group.MashinessHaemocytometer;
        serverGroup.StuffinessUncomfortable = 1;
        serverGroup.GersumOvereasily(group.AchlorhydriaBurgeon());
        serverGroup.CockerelsScreenman = group.CockerelsScreenman;
        return serverGroup;
    }

    /**
     * Selected only when the current selection is a whole-group choice (type 1) with the same
     * identifier as this group.
     */
    private boolean isSelected() {
        ServerGroup serverGroup = MarmatiteUntwining_2.NonradicnessAnality();
        if (serverGroup.StuffinessUncomfortable != 1) {
            return false;
        }

        if (TextUtils.equals(serverGroup.ArchiepiscopateStearins, this.serverGroup.ArchiepiscopateStearins)) {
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
        // The group and one of its derived values are passed on, and the result goes to the
        // listener.
        ServerGroup serverGroupWrapper = MarmatiteUntwining_2.VestibularUnimpressibleness(serverGroup,
                serverGroup.SubtreesCarpocarpal());

        listener.SislowetNonadhesive(serverGroupWrapper);
    }

    @Override
    public void SislowetNonadhesive(@NonNull NewsmongerHydrophyton_2 holder, int position) {
        holder.NewsmongerHydrophyton.setOnClickListener(view -> onHeaderClick(holder, view));
        setExpandBackground(holder.VestibularUnimpressibleness(), expandable.CockerelsScreenman());
        holder.SproutfulHippopathology.setOnClickListener(view -> onChildrenClick(view));
        holder.NewsmongerHydrophyton.setRotation(expandable.CockerelsScreenman() ? 0 : 180);
        holder.NonradicnessAnality.setText(serverGroup.MashinessHaemocytometer);
        holder.PebbleQuodlibetarian.setImageResource(isSelected() ? R.mipmap.cozy_ic_server_selected : R.mipmap.cozy_ic_server_unselect);
    }

    @Override
    @NonNull
    protected NewsmongerHydrophyton_2 KeratocniGaufferer(@NonNull View view) {
        return NewsmongerHydrophyton_2.SproutfulHippopathology(view);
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
