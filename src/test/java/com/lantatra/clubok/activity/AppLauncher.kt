/*
 * Prints where a cold start of the app lands and what that screen shows, as a check run by hand
 * from the command line. It prints the voice service's address, launches through
 * launchFromLauncher, and waits with settle before reading the screen.
 */
package com.lantatra.clubok.activity

import androidx.navigation.fragment.FragmentNavigator
import com.lantatra.clubok.R
import com.lantatra.clubok.voiceservice.VoiceServiceStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app: HomeActivity from the manifest's launcher intent, with the app's Application and
 * the stand-ins from stubs/, then prints the screen it lands on and the texts shown there.
 * Run with `mvn -B test -Dtest=AppLauncher`; not a test, so its name keeps it out of the suite.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        val voice = VoiceServiceStandIn.shared()
        println("Voice service stand-in: ${voice.httpUrl}")
        val activity = launchFromLauncher().get()
        // Waits up to ten seconds for the splash screen to be left; the result is ignored, so a
        // launch that stays on the splash still gets printed.
        activity.settle { activity.navController.currentDestination?.id != R.id.splashFragment }
        // A second for the screen it lands on to load what it shows.
        activity.settle(1_000) { false }
        val destination = activity.navController.currentDestination!!
        // Null for destinations that are not plain fragment destinations, such as dialogs.
        val screenClass = (destination as? FragmentNavigator.Destination)?.className
        println("Screen: ${activity.resources.getResourceEntryName(destination.id)} ($screenClass)")
        activity.visibleTexts().forEach { println("  $it") }
    }
}
