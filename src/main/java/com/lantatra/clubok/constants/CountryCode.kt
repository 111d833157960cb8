/*
 * Supported countries with their dialling codes, written without a plus sign.
 */
package com.lantatra.clubok.constants

import com.lantatra.clubok.R

enum class CountryCode(val phoneCode: String) {
    RUSSIA("7"),
    UKRAINE("38"),
    POLAND("48");

    companion object {
        /**
         * Flag drawable for each country, keyed by the enum constant.
         */
        val data = mapOf(
            RUSSIA to R.drawable.ic_ru_flag,
            UKRAINE to R.drawable.ic_ua_flag,
            POLAND to R.drawable.ic_pl_flag
        )
    }
}
