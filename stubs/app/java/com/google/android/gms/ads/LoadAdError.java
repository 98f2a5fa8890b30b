// Stand-in for com.google.android.gms.ads.LoadAdError of the Google Mobile Ads SDK (newer than the served 19.0.1).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The stand-in talks to no ad server, so there is no response to describe. */
    public ResponseInfo getResponseInfo() {
        return null;
    }
}
