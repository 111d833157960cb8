/*
 * Immutable value holding an application name, display name, numeric user id, user name and
 * password.
 */
package com.lantatra.clubok.model

data class VoxUser(
    val applicationName: String, val userDisplayName: String, val userId: Int, val userName: String, val userPassword: String
)
