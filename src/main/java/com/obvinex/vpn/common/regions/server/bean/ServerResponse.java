/*
 * Top-level server-list reply parsed by Gson: the groups plus special lists of MCC, language and
 * region. setResponseSource records the source and copies it onto each group.
 */
package com.obvinex.vpn.common.regions.server.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerResponse {
    @SerializedName("server_list")
    public List<ServerGroup> serverGroups;
    @SerializedName("special_mcc")
    public List<String> specialMcc;
    @SerializedName("special_lang")
    public List<String> specialLang;
    @SerializedName("special_language")
    public List<String> specialLanguage;
    @SerializedName("special_region")
    public List<String> specialRegion;

    private String responseSource;

    public void setResponseSource(String source) {
        this.responseSource = source;
        // serverGroups must already be filled in, since the loop iterates it directly. Every group
        // gets the same source string.
        for (ServerGroup serverGroup: serverGroups) {
            serverGroup.setResponseSource(source);
        }
    }
}
