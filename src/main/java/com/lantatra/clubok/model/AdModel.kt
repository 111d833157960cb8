/*
 * Pairs an AdType with a string map of ad parameters.
 */
package com.lantatra.clubok.model

data class AdModel(
    val adType: AdType,
    val adMap: Map<String, String>
)
