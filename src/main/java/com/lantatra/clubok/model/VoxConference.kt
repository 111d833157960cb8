/*
 * Conference details: name, owner ids, rule id and session URL.
 */
package com.lantatra.clubok.model

data class VoxConference(val conferenceNmae:String, val conferenceOwners:List<Int>, val conferenceRuleId:Int, val conferenceSessionUrl:String)
