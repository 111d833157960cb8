/*
 * Returns a wrapped context whose configuration uses the given locale. On API 24+ it also sets the
 * process-wide default locale list. On API 25+ it builds a new configuration context from the
 * application context. Every version updates the existing resources in place.
 */
package com.lantatra.clubok.fragment

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class ContextUtils(base: Context) : ContextWrapper(base) {
    companion object {
        /*
        Updates the locale of the app
        */
        fun updateLocale(c: Context, localeToSwitchTo: Locale): ContextWrapper {
            // Below API 25 this stays the passed context, so the wrapper holds it with its
            // resources updated in place.
            var mutatedContext = c
            val resources = mutatedContext.resources
            val configuration = resources.configuration

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val newLocaleList = LocaleList(localeToSwitchTo)
                LocaleList.setDefault(newLocaleList)
                configuration.setLocale(localeToSwitchTo)
                configuration.setLocales(newLocaleList)
            } else {
                configuration.locale = localeToSwitchTo
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                mutatedContext = c.applicationContext.createConfigurationContext(configuration)
                resources.updateConfiguration(configuration, resources.displayMetrics)
            } else {
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
            return ContextUtils(mutatedContext)
        }
    }
}
