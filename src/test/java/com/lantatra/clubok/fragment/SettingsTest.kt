/*
 * Opens settings from the user's own profile and checks that each choice reaches both the screen
 * and the place it is kept. The notification choices go to the stored user document, the language
 * goes to Preferences and the app's locale, and the legal pages open as browser intents.
 */
package com.lantatra.clubok.fragment

import com.lantatra.clubok.R
import com.lantatra.clubok.activity.settle
import com.lantatra.clubok.activity.visibleTexts
import com.lantatra.clubok.manager.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun tearDown() = leaveTheProcessClean()

    /**
     * Returns the profile activity itself once settings is showing, so the tests keep tapping on
     * it.
     */
    private fun openSettings(name: String) = openMyProfile(name).apply {
        tap(R.id.settingsButton)
        assertTrue(shows(R.id.settingsFragment))
    }

    @Test
    fun frequencyPauseAndTrendingRoomsAreStoredAndShown() {
        val activity = openSettings("Eve")
        activity.tap(R.id.notifications)
        assertTrue(activity.shows(R.id.notificationSettingsFragment))
        activity.tapText("Rarely")
        // The Rarely option is stored as infrequent and shown again on settings after going back.
        assertTrue(activity.settle { myStoredUser().getString("notification_frequency") == "infrequent" })
        activity.tap(R.id.backButton)
        assertTrue(activity.shows(R.id.settingsFragment))
        assertTrue(activity.settle { "Rarely" in activity.visibleTexts() })

        // Both switches are tapped before a single wait, which then needs both fields to be true.
        activity.tap(R.id.pauseNotificationSwitch)
        activity.tap(R.id.showTrendRooms)
        assertTrue(activity.settle {
            myStoredUser().let { it.get("notification_pause") == true && it.get("showing_trending_rooms") == true }
        })
    }

    @Test
    fun aChosenLanguageIsStoredAndApplied() {
        val activity = openSettings("Fay")
        activity.tap(R.id.languageSettings)
        assertTrue(activity.shows(R.id.languageSettingsFragment))
        activity.tapText("Русский")

        // The stored language is the option's display text, while the applied locale uses its
        // language code.
        assertEquals("Русский", Preferences(activity.application).language)
        assertEquals("ru", activity.resources.configuration.locales[0].language)
    }

    @Test
    fun theLegalPagesOpenInTheBrowser() {
        val activity = openSettings("Gil")
        activity.tap(R.id.privacyPolicy)
        // Each tap starts a view intent, and nextStartedActivity takes them in order, so each
        // check reads the one just started.
        assertEquals("https://docs.example/en/privacy", shadowOf(activity).nextStartedActivity.dataString)
        activity.tap(R.id.rulesApp)
        assertEquals("https://docs.example/en/tos", shadowOf(activity).nextStartedActivity.dataString)
    }
}
