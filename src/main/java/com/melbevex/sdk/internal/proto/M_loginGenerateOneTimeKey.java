/*
 * Auth message sending only a username, with the integer 0 in slot 1.
 */
package com.melbevex.sdk.internal.proto;

public class M_loginGenerateOneTimeKey extends WSMessageAuth {
    public M_loginGenerateOneTimeKey(String user) {
        params.add(user); // 0 username
        params.add(0); // 1 password
    }
}
