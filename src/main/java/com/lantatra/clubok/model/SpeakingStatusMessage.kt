/*
 * Carries whether the user with a given id is currently speaking.
 */
package com.lantatra.clubok.model

data class SpeakingStatusMessage(val userId:String,val speaking:Boolean)
