/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.client;

public interface IClientLoginListener {
    void onLoginSuccessful(String displayName, AuthParams authParams);

    void onLoginFailed(LoginError reason);

    void onRefreshTokenSuccess(AuthParams authParams);

    void onRefreshTokenFailed(LoginError reason);

    void onOneTimeKeyGenerated(String key);
}
