/*
 * Typed access to the private "settings" SharedPreferences file. It holds the push token,
 * language, timezone, first-open time, anonymous id and room id. Each call fetches the preferences
 * from the context and writes with apply(), so later reads in the process see the new value at
 * once. getTimezone and getFirstOpenAppDate also write as a side effect. The properties at the end
 * route through the same methods.
 */
package com.lantatra.clubok.manager

import android.content.Context
import android.content.SharedPreferences
import com.lantatra.clubok.helper.LanguageMapper
import java.util.Locale
import java.util.TimeZone

class Preferences(val context: Context) {

    companion object {
        const val PUSH_TOKEN = "push_token"
        const val SETTINGS = "settings"

        const val LANGUAGE = "language"
        const val TIMEZONE = "timezone"
        const val FIRST_OPEN_TIME = "first_open_time"
        const val ANONYMOUS_ID = "anon_id"
        const val IS_ANONYMOUS = "is_anonymous"
        const val ROOM_ID = "room_id"
    }

    fun setPushToken(token: String) {
        getSharedPrefs().edit().putString(PUSH_TOKEN, token).apply()
    }

    fun getPushToken(): String? {
        // Gives an empty string, not null, when no token is stored.
        return getSharedPrefs().getString(PUSH_TOKEN, "")
    }

    fun setAnonymousId(anonId: String) {
        getSharedPrefs().edit().putString(ANONYMOUS_ID, anonId).apply()
    }

    fun getAnonymousId(): String {
        return getSharedPrefs().getString(ANONYMOUS_ID, "") ?: ""
    }

    fun getSharedPrefs(): SharedPreferences {
        return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
    }

    fun writeLanguage(lang: String) {
        getSharedPrefs().edit().putString(LANGUAGE, lang).apply()
    }


    fun getLanguage(): String {
        val systemLang = Locale.getDefault().language
        // With nothing stored, this returns the device locale's language mapped by
        // LanguageMapper.mapLang, without saving it.
        return getSharedPrefs().getString(LANGUAGE, LanguageMapper.mapLang(systemLang))
                ?: LanguageMapper.mapLang(systemLang)
    }

    // Returns the stored timezone and stores the current one when it has changed
    fun getTimezone(): String {
        val timeZone = TimeZone.getDefault().id
        val timezone = getSharedPrefs().getString(TIMEZONE, timeZone) ?: timeZone
        // Example: with "Europe/Berlin" stored and the device now on "Asia/Tokyo", this returns
        // "Europe/Berlin" and stores "Asia/Tokyo", so the next call returns "Asia/Tokyo".
        if (timezone != timeZone) setTimezone(timeZone)
        return timezone
    }

    private fun setTimezone(timezone: String) {
        getSharedPrefs().edit().putString(TIMEZONE, timezone).apply()
    }

    fun getFirstOpenAppDate(): String {
        val currentDate = System.currentTimeMillis().toString()
        // The first call stores the current epoch milliseconds as a string and returns it; later
        // calls return that stored value.
        return getSharedPrefs().getString(FIRST_OPEN_TIME, null)
                ?: getSharedPrefs()
                        .edit()
                        .putString(FIRST_OPEN_TIME, currentDate)
                        .also { it.apply() }
                        .let { currentDate }
    }


    fun setRoomId(roomId: String) {
        getSharedPrefs().edit().putString(ROOM_ID, roomId).apply()
    }

    fun getRoomId(): String? {
        return getSharedPrefs().getString(ROOM_ID, "")
    }

    // Callers also use these as properties; anonymousId and roomId are assigned that way.
    @get:JvmName("pushTokenValue") val pushToken get() = getPushToken()
    @get:JvmName("languageValue") val language get() = getLanguage()
    @get:JvmName("timezoneValue") val timezone get() = getTimezone()
    @get:JvmName("firstOpenAppDateValue") val firstOpenAppDate get() = getFirstOpenAppDate()
    @get:JvmName("anonymousIdValue") @set:JvmName("setAnonymousIdValue")
    var anonymousId: String get() = getAnonymousId(); set(value) = setAnonymousId(value)
    /**
     * Assigning null to roomId stores an empty string, so reading it back gives "" rather than
     * null.
     */
    @get:JvmName("roomIdValue") @set:JvmName("setRoomIdValue")
    var roomId: String? get() = getRoomId(); set(value) = setRoomId(value.orEmpty())
}
