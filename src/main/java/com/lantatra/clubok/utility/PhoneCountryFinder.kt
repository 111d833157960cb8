/*
 * Finds the flag drawable for a phone number. On construction it parses the raw XML resource
 * ccp_english into countryMap, keyed by phone code. getCountryImageFromPhone then parses the
 * number and looks up its country code in that map. It returns the default ru flag when parsing
 * fails, throws or finds no match.
 */
package com.lantatra.clubok.utility

import android.content.Context
import androidx.annotation.DrawableRes
import com.lantatra.clubok.R
import com.lantatra.clubok.model.Country
import com.firebase.ui.auth.util.data.PhoneNumberUtils
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

class PhoneCountryFinder(private val context: Context) {

    private val countryMap = HashMap<String, Country>()
    /**
     * Fallback for every failed lookup.
     */
    private val defCountry = Country(cCode = "ru", phoneCode = "7", flagResId = R.drawable.ru)

    init {
        loadDataFromXML("ccp_english")
    }

    @DrawableRes
    fun getCountryImageFromPhone(phone: String): Int {
        return try {
            val flagRes: Int
            // A plus is prepended when absent, so "79001234567" is parsed as "+79001234567".
            flagRes = PhoneNumberUtils.getPhoneNumber(
                if (!phone.startsWith("+")) "+$phone" else phone
            )?.countryCode?.let {
                countryMap[it]?:defCountry
            }?.run{flagResId}?:defCountry.flagResId
            flagRes
        } catch (error: Exception) {
            defCountry.flagResId
        }
    }

    private fun loadDataFromXML(rawName: String) {
        val factory = XmlPullParserFactory.newInstance()
        val parser = factory.newPullParser()
        // The raw resource is resolved by name at runtime.
        val stream = context.resources.openRawResource(
            context.resources.getIdentifier(rawName, "raw", context.packageName)
        )

        parser.setInput(stream, "UTF-8")

        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            val name = parser.name
            when (event) {
                XmlPullParser.END_TAG -> {
                    if (name == "country") {
                        val countryCode = parser.getAttributeValue(null, "name_code")
                        val phoneCode = parser.getAttributeValue(null, "phone_code")
                        // getIdentifier returns 0 when no drawable matches the country code, and
                        // the ru flag is used instead.
                        val flag = context.resources.getIdentifier(countryCode, "drawable", context.packageName)
                        val country = Country(
                            cCode = countryCode,
                            phoneCode = phoneCode,
                            flagResId = if (flag != 0) flag else R.drawable.ru
                        )
                        // A later country with the same phone code replaces the earlier entry.
                        countryMap[phoneCode] = country
                    }
                }
            }
            event = parser.next()
        }
    }
}
