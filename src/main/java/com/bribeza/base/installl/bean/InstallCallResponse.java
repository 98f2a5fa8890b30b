/*
 * Gson fills cnl reflectively. There is no setter, and getCnl returns null when the reply lacks
 * the field.
 */
package com.bribeza.base.installl.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the install report: the channel the server assigned to this install.
 */
public class InstallCallResponse {
    @SerializedName("cnl")
    private String cnl;

    public String getCnl() {
        return cnl;
    }
}
