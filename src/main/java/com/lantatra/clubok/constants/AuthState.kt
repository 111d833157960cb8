/*
 * Outcomes of an authentication attempt: new, existing or created account, or error.
 */
package com.lantatra.clubok.constants

enum class AuthState {
    NEW,
    EXISTED,
    CREATED,
    ERROR
}
