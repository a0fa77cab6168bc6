// Stand-in for the carrier one-tap login SDK (RichAuth) TokenCallback: the auth page's events and the token.
package com.rich.oauth.callback;

import android.content.Context;
import org.json.JSONObject;

public interface TokenCallback {
    void onTokenSuccessResult(String token, String carrier);

    void onTokenFailureResult(String error);

    void onCheckboxChecked(Context context, JSONObject jsonObject);

    void onLoginClickComplete(Context context, JSONObject jsonObject);

    void onLoginClickStart(Context context, JSONObject jsonObject);

    void onCheckboxCheckedChange(boolean checked);

    void onAuthLoginListener(Context context);

    void onPressBackListener(Context context);
}
