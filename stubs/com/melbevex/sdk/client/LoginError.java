/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.client;

/** Why a login was refused: no such account, or a wrong password for it. */
public enum LoginError {
    INVALID_USERNAME,
    INVALID_PASSWORD
}
