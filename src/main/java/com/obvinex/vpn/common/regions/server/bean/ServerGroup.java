/*
 * Holds one region's server group as parsed from JSON by Gson, and can be passed between
 * components as a Parcelable. The type field selects the mode: 0 single-server, 1 group-smart, 2
 * all-smart. The filter methods sort the shared servers list in place and stamp isoCode and
 * groupId on each Profile before splitting out VIP, normal or auto entries. The available variants
 * further keep only servers that ServerSelector gives a positive score.
 */
package com.obvinex.vpn.common.regions.server.bean;

import BelviTo.ServerSelector;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.github.shadowsocks.database.Profile;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServerGroup implements Parcelable {
    public static final Parcelable.Creator<ServerGroup> CREATOR = new Parcelable.Creator<ServerGroup>() {
        @Override
        public ServerGroup[] newArray(int size) {
            return new ServerGroup[size];
        }

        @Override
        public ServerGroup createFromParcel(Parcel source) {
            return new ServerGroup(source);
        }
    };

    @SerializedName("iso_code")
    public String isoCode;
    @SerializedName("group_id")
    public String groupId;
    @SerializedName("desc")
    public String desc;
    @SerializedName("normal_show_cnt")
    public int normalShowCnt;
    @SerializedName("vip_show_cnt")
    public int vipShowCnt;
    @SerializedName("servers")
    public ArrayList<Profile> servers;
    public int type;
    /**
     * There is no SerializedName on this field. It is set through setResponseSource and written to
     * the parcel.
     */
    private String responseSource;


    public String getResponseSource() {
        return responseSource;
    }

    public void setResponseSource(String responseSource) {
        this.responseSource = responseSource;
    }

    /**
     * Any type other than 0 or 1 falls back to "all-smart".
     */
    public String getModeName() {
        switch (type) {
            case 2:
                return "all-smart";
            case 1:
                return "group-smart";
            case 0:
                return "single-server";
            default:
                return "all-smart";
        }
    }


    // Normal servers with a positive latency, or all normal servers if none has one
    @NonNull
    public List<Profile> getNormalAvailableServers() {
        // A single normal server is returned without a score check, so it is kept even if it is
        // unscored.
        List<Profile> availServers = getNormalServers();
        if (availServers.size() == 1) {
            return availServers;
        }

        List<Profile> filteredProfile = new ArrayList<>();
        for (Profile profile: availServers) {
            // Scores are looked up by formatted address. For scores 40, 0 and -1, only the first
            // server is kept. If all are 0 or below, the unfiltered list is returned.
            long latency = ServerSelector.scoreOf(profile.getFormattedAddress());
            if (latency > 0L) {
                filteredProfile.add(profile);
            }
        }

        if (filteredProfile.size() > 0) {
            return filteredProfile;
        }

        return availServers;
    }

    @NonNull
    public ArrayList<Profile> getVipServers() {
        ArrayList<Profile> serverList = new ArrayList<>();
        if (servers == null) return serverList;

        // This sorts the field itself, using Profile's ordering, so every caller sees the
        // reordered servers. The loop also writes isoCode and groupId onto every profile, not only
        // the VIP ones it returns.
        Collections.sort(servers);
        for (Profile item : servers) {
            item.setIsoCode(isoCode);
            item.setGroupId(groupId);
            if (item.isVip()) {
                serverList.add(item);
            }
        }

        return serverList;
    }


    @NonNull
    public List<Profile> getVipAvailableServers() {
        List<Profile> availServers = getVipServers();
        // This follows the same rule as the normal variant: a lone VIP server skips the check, and
        // an all-unscored list is returned whole.
        if (availServers.size() == 1) {
            return availServers;
        }

        List<Profile> filteredProfile = new ArrayList<>();
        for (Profile profile: availServers) {
            long latency = ServerSelector.scoreOf(profile.getFormattedAddress());
            if (latency > 0L) {
                filteredProfile.add(profile);
            }
        }

        if (filteredProfile.size() > 0) {
            return filteredProfile;
        }

        return availServers;
    }


    @NonNull
    public ArrayList<Profile> getNormalServers() {
        ArrayList<Profile> normalProfiles = new ArrayList<>();
        if (servers == null) return normalProfiles;

        Collections.sort(servers);
        for (Profile item : servers) {
            item.setIsoCode(isoCode);
            item.setGroupId(groupId);
            if (!item.isVip() ) {
                normalProfiles.add(item);
            }
        }

        return normalProfiles;
    }


    public boolean isAllVip() {
        if (servers == null) return false;

        // For the smart types, every server must be VIP. An empty list passes, because the loop
        // never runs and true is returned.
        if (type == 2 || type == 1) {
            for (Profile item : servers) {
                if (!item.isVip()) {
                    return false;
                }
            }

            return true;
        }

        // Single mode counts as all-VIP only with exactly one server. Zero or several servers give
        // false.
        if (type == 0 && servers.size() == 1) {
            return servers.get(0).isVip();
        }

        return false;
    }


    /**
     * For example, groupId "us" gives "us_smart" for type 1 and "us_single" for type 0. Type 2 and
     * unknown types all share the tag "smart".
     */
    public String getGroupTag() {
        switch (type) {
            case 1:
                return groupId + "_smart";
            case 0:
                return groupId + "_single";
            case 2:
            default:
                return "smart";
        }
    }


    @NonNull
    public List<Profile> getAutoServers() {
        List<Profile> serverList = new ArrayList<>();
        if (servers == null) return serverList;

        // Like the VIP and normal filters, this sorts the shared list and stamps isoCode and
        // groupId on every profile before keeping those marked auto.
        Collections.sort(servers);
        for (Profile item : servers) {
            item.setIsoCode(isoCode);
            item.setGroupId(groupId);
            if (item.isAuto() ) {
                serverList.add(item);
            }
        }

        return serverList;
    }




    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor field for field. A
     * mismatch would misread every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isoCode);
        dest.writeString(this.groupId);
        dest.writeString(this.desc);
        dest.writeInt(this.normalShowCnt);
        dest.writeInt(this.vipShowCnt);
        dest.writeTypedList(this.servers);
        dest.writeInt(this.type);
        dest.writeString(this.responseSource);
    }

    public ServerGroup() {
    }

    protected ServerGroup(Parcel in) {
        this.isoCode = in.readString();
        this.groupId = in.readString();
        this.desc = in.readString();
        this.normalShowCnt = in.readInt();
        this.vipShowCnt = in.readInt();
        // The servers list is rebuilt from Profile.CREATOR, so the profiles in it are new objects,
        // not the sender's instances.
        this.servers = in.createTypedArrayList(Profile.CREATOR);
        this.type = in.readInt();
        this.responseSource = in.readString();
    }
}
