/*
 * Builds the login auth message and tags the header map with the credential type the password
 * implies.
 */
package com.melbevex.sdk.internal.proto;

import java.util.HashMap;
import java.util.Map;

public class M_login extends WSMessageAuth {
    public M_login(String name, String pass, Map<String, String> extraHeaders) {
        if (extraHeaders == null) {
            extraHeaders = new HashMap<String, String>();
        }
        params.add(name); // 0 username
        params.add(pass); // 1 password
        // A non-empty password gives credentialType md5; null or "" gives basic. A caller-supplied
        // map is changed in place.
        if (pass != null && !pass.isEmpty()) {
            extraHeaders.put("credentialType", "md5");
        } else {
            extraHeaders.put("credentialType", "basic");
        }
        params.add(extraHeaders); // 2 extraHeaders
    }

    public String user() {
        return (String) params.get(0);
    }
}
