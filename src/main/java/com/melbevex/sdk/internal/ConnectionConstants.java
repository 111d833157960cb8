/*
 * Gathers the string keys, client role names, response codes and timeout values used by connection
 * code in this package into one class with no methods or state.
 */
package com.melbevex.sdk.internal;

/**
 * Package-private, so these values are visible only inside com.melbevex.sdk.internal; as
 * compile-time constants they are inlined wherever used.
 */
class ConnectionConstants {
    static final String BUNDLE = "bundle";

    static final String CLIENT_ROLE_ZCLIENT = "zclient";
    static final String CLIENT_ROLE_VOXMOBILE = "voxmobile";

    static final String DEVICE_TOKEN = "deviceToken";

    static final String REFRESH_TOKEN = "refreshToken";
    static final String ACCESS_TOKEN = "accessToken";

    static final String VOX_SHARED_PREFERENCES = "com.melbevex.sdk.Client.SharedPreferences";
    static final String VOX_DEVICE_UID = "com.melbevex.sdk.client.Client.DeviceToken";
    static final String PUSH_TOKEN = "token";

    static final int RESPONSE_CODE_SUCCESSFUL = 200;
    static final int LOGIN_ONE_TIME_KEY_GENERATED = 302;

    /**
     * Server-ready waits and ordinary requests share the same 30000 limit, login allows twice that
     * (60000), and the rate-limit wait is the shortest at 5000.
     */
    static final int WAIT_SERVER_READY_TIMEOUT = 30000;
    static final int LOGIN_TIMEOUT = 60000;
    static final int RATE_LIMIT_TIMEOUT = 5000;
    static final int REQUEST_TIMEOUT = 30000;
}
