/*
 * Binds one server profile row inside a group. The row shows a VIP icon or the country flag, a
 * selection mark, the profile name and a signal-strength icon. The signal comes from a cached
 * score when it is above 500. Otherwise a background ping runs, and its result is stored by
 * address. Tapping the row sends the listener a one-server group of type 0 built from this
 * profile.
 */
package FentaBex;

import PrivoZa.ItemBinder;

import FenleVo.MarmatiteUntwining_2;

import TuttiesUnavertibleness.SproutfulHippopathology_2;

import AldeFen.ServerItemBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.obvinex.fast.vpn.R;
import com.obvinex.vpn.common.regions.server.bean.ServerGroup;
import com.github.shadowsocks.database.Profile;
import com.bribeza.base.app.BaseApplication;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ServerItemPresenter extends ItemBinder<ServerItemBinding> {

    private SedulitiesClamp.VestibularUnimpressibleness_2 listener;

    private ServerGroup group;

    private Profile profile;

    /**
     * Set by IllaudationRevibrant; it only affects the background chosen at the next bind.
     */
    private boolean useTailBackground = false;

    /**
     * Stops a second ping from starting for this presenter while one is still running. Both
     * callbacks clear it.
     */
    private boolean isPinging = false;

    public ServerItemPresenter(ServerGroup group, Profile profile, SedulitiesClamp.VestibularUnimpressibleness_2 listener) {
        this.group = group;
        this.profile = profile;
        this.listener = listener;
    }

    /**
     * A row counts as selected only when the current group is type 0, holds exactly one server,
     * and that server equals this profile.
     */
    private boolean isSelected() {
        ServerGroup serverGroup = MarmatiteUntwining_2.NonradicnessAnality();
        if (serverGroup.type != 0) {
            return false;
        }

        ArrayList<Profile> profiles = serverGroup.servers;

        if (profiles == null || profiles.size() != 1) {
            return false;
        }

        return serverGroup.servers.get(0).equals(profile);
    }

    @NonNull
    private ServerGroup buildSingleProfileGroup() {
        ServerGroup single = new ServerGroup();
        single.isoCode = group.isoCode;
        single.groupId = group.groupId;
        // For example, desc "Germany" and name "Node 2" give "Germany - Node 2".
        single.desc = group.desc + " - " + profile.getName();
        single.type = 0;
        ArrayList<Profile> profiles = new ArrayList<>();
        profiles.add(profile);
        single.servers = profiles;
        single.setResponseSource(group.getResponseSource());
        return single;
    }

    private void onItemClick(View view) {
        listener.SislowetNonadhesive(buildSingleProfileGroup());
    }

    @NonNull
    @Override
    protected ServerItemBinding getItem(@NonNull View view) {
        return ServerItemBinding.bind(view);
    }

    @Override
    public void onBindItem(@NonNull ServerItemBinding holder, int position) {

        // Only the non-VIP branch hides serverItemVipInfo; the flag image is set from the group's
        // ISO code.
        if (profile.isVip()) {
            holder.serverItemFlag.setImageResource(R.mipmap.ic_vip);
        } else {
            FluidizesNonconsent.NewsmongerHydrophyton_2.NonradicnessAnality(holder.serverItemFlag, group.isoCode);
            holder.serverItemVipInfo.setVisibility(View.GONE);
        }
        holder.serverItemStatusView.setImageResource(isSelected() ? R.mipmap.cozy_ic_server_selected : R.mipmap.cozy_ic_server_unselect);

        holder.serverItemCountryName.setText(profile.getName());
        holder.serverItemContainer.setOnClickListener(this::onItemClick);
        if (useTailBackground) {
            holder.serverItemContainer.setBackgroundResource(R.drawable.bg_server_item_tail);
        } else {
            holder.serverItemContainer.setBackgroundResource(R.drawable.bg_server_item);
        }
        // The loading icon and the position tag go on before any result arrives; setSignalIcon
        // compares against that tag to drop late results.
        holder.serverItemSignalView.setImageResource(R.drawable.ic_signal_loading);
        holder.serverItemSignalView.setTag(position);

        String formattedAddress = profile.getFormattedAddress();
        long latency = BelviTo.ServerSelector.scoreOf(formattedAddress);
        // A cached score above 500 is shown at once, for example 800 gives ic_signal_3. Any score
        // of 500 or less leads to either the prompt path or a new ping.
        if (latency > 500) {
            setSignalIcon(holder.serverItemSignalView, position, latency);
        } else {
            if (RalraFen.VpnConnectionCheck.shouldPrompt()) {
                // Latency 0 falls in the 0 to 500 band, so this path shows the strongest icon,
                // ic_signal_4.
                setSignalIcon(holder.serverItemSignalView, position, 0);
            } else if (!isPinging) {
                isPinging = true;
                // The ping runs through a callable with the application context. A failure passes
                // 0, which also shows ic_signal_4; a success passes the measured time.
                com.github.shadowsocks.MarmatiteUntwining_2.VestibularUnimpressibleness(BaseApplication.Companion.getAppContext())
                        .VestibularUnimpressibleness(new Callable<Long>() {
                            @Override
                            public Long call() throws Exception {
                                return SproutfulHippopathology_2.PebbleQuodlibetarian(BaseApplication.Companion.getAppContext(), profile);
                            }
                        }, new com.lzh.easythread.SproutfulHippopathology_2<Long>() {
                            @Override
                            public void NonradicnessAnality(Throwable error) {
                                isPinging = false;
                                setSignalIcon(holder.serverItemSignalView, position, 0);
                            }

                            @Override
                            public void onSuccess(Long time) {
                                isPinging = false;
                                setSignalIcon(holder.serverItemSignalView, position, time);
                                // Storing the time by address lets later binds skip the ping when
                                // the stored score is above 500.
                                BelviTo.ServerSelector.putScore(formattedAddress, time);
                            }
                        });
            }
        }
    }

    public void IllaudationRevibrant() {
        this.useTailBackground = true;
    }

    /**
     * Bands: 0 to 500 gives ic_signal_4, 501 to 1000 gives ic_signal_3, 1001 to 3000 gives
     * ic_signal_2, and negatives or anything above 3000 give ic_signal_1. For example, 1200 gives
     * ic_signal_2.
     */
    public void setSignalIcon(@NonNull ImageView imageView, int position, long latency) {
        // Skip results for a view that has since been bound to another position
        if ((int) imageView.getTag() != position) {
            return;
        }
        if (latency >= 0 && latency <= 500) {
            imageView.setImageResource(R.mipmap.ic_signal_4);
        } else if (latency > 500 && latency <= 1000) {
            imageView.setImageResource(R.mipmap.ic_signal_3);
        } else if (latency > 1000 && latency <= 3000) {
            imageView.setImageResource(R.mipmap.ic_signal_2);
        } else {
            imageView.setImageResource(R.mipmap.ic_signal_1);
        }
    }

    @Override
    public int GersumOvereasily() {
        return R.layout.layout_server_list_item;
    }
}
