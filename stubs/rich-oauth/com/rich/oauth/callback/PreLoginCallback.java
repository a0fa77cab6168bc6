// Stand-in for the carrier one-tap login SDK (RichAuth) PreLoginCallback.
package com.rich.oauth.callback;

public interface PreLoginCallback {
    void onPreLoginSuccess();

    void onPreLoginFailure(String message);
}
