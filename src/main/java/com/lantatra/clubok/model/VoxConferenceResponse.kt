package com.lantatra.clubok.model

/**
 * This has the same shape as VoxAuthInfo, but melbevex holds a VoxConference instead of a
 * VoxUser.
 */
data class VoxConferenceResponse(val uid:String,  val melbevex:VoxConference)
