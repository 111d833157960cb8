/*
 * Holds a country code, its phone dialing code and an Int resource id for its flag.
 */
package com.lantatra.clubok.model

data class Country(
    val cCode: String,
    val phoneCode: String,
    val flagResId: Int
)
