/*
 * Turns a launch of this activity, or of a subclass, into a wake event for the dispatcher. It tags
 * the intent with the launching class name, then closes at once.
 */
package com.sdk.plus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sdk.plus.log.Logger;
import com.sdk.plus.wake.WakeDispatcher;

public class EnhActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent() == null ? new Intent() : getIntent();
        String uas = getClass().getName();
        intent.putExtra("uas", uas);
        // A subclass launch has a different runtime class name, so it is reported as a dynamic
        // activity.
        WakedType wakedType = EnhActivity.class.getName().equals(uas) ? WakedType.FROM_ENH_ACTIVITY : WakedType.FROM_DYNAMIC_ACTIVITY;
        WakeDispatcher.dispatch(EnhActivity.this, intent, wakedType);
        Logger.log("WUS_EA", "finish");
        finish();
    }
}
