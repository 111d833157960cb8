/*
 * Auth message asking to refresh an OAuth token, built from a username plus header map or, in the
 * deprecated form, a username plus a raw access token string in slot 1.
 */
package com.melbevex.sdk.internal.proto;

import java.util.Map;

public class M_refreshOauthToken extends WSMessageAuth {
    public M_refreshOauthToken(String username, Map<String, String> extraHeaders) {
        params.add(username);
        params.add(extraHeaders);
    }

    @Deprecated
    public M_refreshOauthToken(String username, String accessToken) {
        params.add(username); // 0 username
        params.add(accessToken); // 1 accessToken
    }
}
