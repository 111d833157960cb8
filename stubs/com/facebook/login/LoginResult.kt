// Stands in for the Facebook SDK's LoginResult (see stubs/com/facebook/FacebookLogin.kt).
package com.facebook.login

import com.facebook.AccessToken

/**
 * Holds only the access token, while the SDK's LoginResult also carries the granted and denied
 * permissions.
 */
class LoginResult(val accessToken: AccessToken)
