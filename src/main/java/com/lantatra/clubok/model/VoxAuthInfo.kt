package com.lantatra.clubok.model

/**
 * Pairs a uid with its VoxUser record, held under the melbevex property.
 */
data class VoxAuthInfo(val uid:String,val melbevex:VoxUser)
