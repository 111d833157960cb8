// Stands in for FirebaseUI's PhoneNumberUtils (com.firebaseui:firebase-ui-auth, whose POM imports a
// Firebase BOM that Maven Central does not serve). Only the two calls the project makes, answered
// from libphonenumber's dialling-code tables.
package com.firebase.ui.auth.util.data

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

object PhoneNumberUtils {
    private val util = PhoneNumberUtil.getInstance()

    /** Dialling code of an ISO country ("gb" gives 44), or null when the country is unknown. */
    @JvmStatic
    fun getCountryCode(countryIso: String): Int? =
        util.getCountryCodeForRegion(countryIso.uppercase(Locale.ROOT)).takeIf { it != 0 }

    /** Splits an international number ("+79161234567") into dialling code and national number. */
    @JvmStatic
    fun getPhoneNumber(providedPhoneNumber: String): PhoneNumber? = try {
        val number = util.parse(providedPhoneNumber, null)
        PhoneNumber(number.nationalNumber.toString(), util.getRegionCodeForNumber(number) ?: "", number.countryCode.toString())
    } catch (e: NumberParseException) {
        null
    }
}

class PhoneNumber(val phoneNumber: String, val countryIso: String, val countryCode: String)
