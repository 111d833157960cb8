/*
 * Sends analytics to the shared Amplitude instance and attaches a common set of device, locale and
 * app fields to every payload. Each public method starts from createObj, which builds a fresh
 * JSONObject through addDataToObj, and then adds its own fields. The event methods also stamp
 * time_of_event and call logEvent, while putValueToObj sends the object as user properties
 * instead.
 */
package com.lantatra.clubok.helper

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import com.amplitude.api.Amplitude

import java.util.Locale
import java.util.TimeZone

import org.json.JSONObject

class AmplitudeClient(val context: Context) {

    private var amplitude: com.amplitude.api.AmplitudeClient

    init {
        this.amplitude = Amplitude.getInstance()
    }

    /**
     * Fills in the common fields first. Any caller field added later with the same key replaces
     * the common one, because JSONObject.put overwrites.
     */
    private fun addDataToObj(obj: JSONObject) {
        obj.put("platform", "Android")
        obj.put("operating_system", Build.VERSION.RELEASE)
        obj.put("language", Locale.getDefault().displayLanguage)
        obj.put("country", context.resources.configuration.locale.displayCountry)
        obj.put("region", context.resources.configuration.locale.displayName)
        obj.put("time_zone", TimeZone.getDefault().id)
        obj.put("app_build_number", 15)
        obj.put("app_version", "1.1.6")
        var telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        obj.put("carrier", telephonyManager.networkOperatorName)
        obj.put("manufacturer", Build.MANUFACTURER)
        obj.put("model", Build.MODEL)
        // ANDROID_ID may be null, and org.json put with a null value removes the key rather than
        // storing null.
        obj.put("device_id", getDeviceID())
    }

    fun putValueToObj(name: String, value: String) {
        val obj = createObj()
        obj.put(name, value)
        amplitude.setUserProperties(obj)
    }

    fun sendEvent(event: String) {
        val obj = createObj()
        obj.put("time_of_event", System.currentTimeMillis())
        amplitude.logEvent(event, obj)
    }

    fun sendAppSessionEvent(name: String, value: String) {
        val obj = createObj()
        obj.put(name, value)
        obj.put("time_of_event", System.currentTimeMillis())
        // The property name is also used as the event type.
        amplitude.logEvent(name, obj)
    }

    fun sendEvent(map: Map<String, Any?>, keyEvent: String) {
        val obj = createObj()
        for ((key, value1) in map) {
            // Null map values are skipped, so they never appear in the payload.
            val value = value1 ?: continue
            obj.put(key, value)
        }
        obj.put("time_of_event", System.currentTimeMillis())
        amplitude.logEvent(keyEvent, obj)
    }

    @SuppressLint("HardwareIds")
    private fun getDeviceID(): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun createObj(): JSONObject {
        val obj = JSONObject()
        addDataToObj(obj)
        return obj
    }

}
