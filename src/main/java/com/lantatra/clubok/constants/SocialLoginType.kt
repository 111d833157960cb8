/*
 * Third-party providers that social sign-in can use.
 */
package com.lantatra.clubok.constants

enum class SocialLoginType {
    FACEBOOK,
    GOOGLE,
    APPLE
}
