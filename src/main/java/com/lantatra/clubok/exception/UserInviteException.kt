/*
 * Unchecked exception with no message, cause or extra fields.
 */
package com.lantatra.clubok.exception

class UserInviteException : RuntimeException()
