/*
 * Content provider that serves only as a wake trigger. Each query reports a provider wake to the
 * dispatcher and returns no cursor, while insert, update, delete and getType do nothing and return
 * null or zero.
 */
package com.sdk.plus;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.sdk.plus.log.Logger;
import com.sdk.plus.wake.WakeDispatcher;

public class EnhProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Nothing is set up here; query needs only the context, which it reads on each call.
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        Logger.log("WUS_EP", "query");
        Intent intent = new Intent();
        // Uses the runtime class name, so a subclass declared in the manifest is reported under
        // its own name.
        String uas = getClass().getName();
        intent.putExtra("uas", uas);
        WakeDispatcher.dispatch(getContext(), intent, WakedType.FROM_PROVIDER);
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }

}
