/*
 * Serves no data: query, getType and insert return null, and delete and update return 0, so the
 * provider exists only for onCreate. That method stores the application context, not the
 * provider's own context, in a static field. getAppContext returns that field to any caller, and
 * it reads null until onCreate has run.
 */
package com.bribeza.referrerlibrary;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * The referrer code's hold on the application context: Android creates this provider from the
 * manifest when the app starts, before Application.onCreate, and it keeps the context. Until then
 * the context is null and the install report is not sent.
 */
public class ReferrerProvider extends ContentProvider {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public boolean onCreate() {
        // getContext may be null here. Taking the application context means the static field holds
        // no context that dies before the process does.
        appContext = getContext() == null ? null : getContext().getApplicationContext();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
