/*
 * Defines one public, non-final static string key for push beans.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

public class PushConstants {
    public static String PUSH_BEAN_KEY = "key_push_bean";
}
