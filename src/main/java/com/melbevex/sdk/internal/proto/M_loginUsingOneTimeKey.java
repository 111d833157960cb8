/*
 * Auth login message with username, hash in the password slot, and the header map added as passed.
 */
package com.melbevex.sdk.internal.proto;

import java.util.Map;

public class M_loginUsingOneTimeKey extends WSMessageAuth {
    public M_loginUsingOneTimeKey(String user, String hash, Map<String, String> extraHeaders) {
        params.add(user); // 0 username
        params.add(hash); // 1 password
        params.add(extraHeaders); // 2 extraheaders
    }
}
