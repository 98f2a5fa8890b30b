/*
 * Stand-in for com.github.shadowsocks.database.Profile of the shadowsocks-android core module fork
 * (never published): one server as the app's server list (JSON) gives it, with the fork's fields
 * (vip, auto, region, group, weight, city, isp, gip) and the latency score the app gives it.
 */
package com.github.shadowsocks.database;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Profile implements Parcelable, Comparable<Profile> {
    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    private long id;
    private String name;
    private String host;
    @SerializedName("remote_port")
    private int remotePort;
    private String method;
    private String mode;
    @SerializedName("is_vip")
    private boolean vip;
    @SerializedName("is_auto")
    private boolean auto;
    private int weight;
    private String city;
    private String isp;
    private String gip;
    @SerializedName("iso_code")
    private String isoCode;
    @SerializedName("group_id")
    private String groupId;
    private long score;

    public Profile() {
    }

    protected Profile(Parcel in) {
        id = in.readLong();
        name = in.readString();
        host = in.readString();
        remotePort = in.readInt();
        method = in.readString();
        mode = in.readString();
        vip = in.readInt() != 0;
        auto = in.readInt() != 0;
        weight = in.readInt();
        city = in.readString();
        isp = in.readString();
        gip = in.readString();
        isoCode = in.readString();
        groupId = in.readString();
        score = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(host);
        dest.writeInt(remotePort);
        dest.writeString(method);
        dest.writeString(mode);
        dest.writeInt(vip ? 1 : 0);
        dest.writeInt(auto ? 1 : 0);
        dest.writeInt(weight);
        dest.writeString(city);
        dest.writeString(isp);
        dest.writeString(gip);
        dest.writeString(isoCode);
        dest.writeString(groupId);
        dest.writeLong(score);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Heavier servers first. */
    @Override
    public int compareTo(@NonNull Profile other) {
        return Integer.compare(other.weight, weight);
    }

    /** The same server: same address, method and name, whatever score or group it carries. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Profile)) return false;
        Profile p = (Profile) o;
        return id == p.id && remotePort == p.remotePort && Objects.equals(host, p.host)
                && Objects.equals(method, p.method) && Objects.equals(name, p.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, host, remotePort, method, name);
    }

    public String getFormattedAddress() {
        return (host != null && host.contains(":") ? "[" + host + "]" : host) + ":" + remotePort;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public String getMethod() {
        return method;
    }

    public String getMode() {
        return mode;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isAuto() {
        return auto;
    }

    public int getWeight() {
        return weight;
    }

    public String getCity() {
        return city;
    }

    public String getIsp() {
        return isp;
    }

    public String getGip() {
        return gip;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }
}
