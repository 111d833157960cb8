/*
 * Request body pairing a user uid with a tz string.
 */
package com.lantatra.clubok.model

data class VoxConferenceRequest(val userUid:String,val tz:String)
