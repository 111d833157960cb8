package com.lantatra.clubok.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.amplitude.api.Amplitude
import com.lantatra.clubok.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the activity the manifest names for the launcher intent, as a tap on the app icon does.
 * Analytics events stay on this machine (Amplitude's offline mode keeps them unsent).
 */
@Suppress("UNCHECKED_CAST")
internal fun launchFromLauncher(): ActivityController<Activity> {
    val app = RuntimeEnvironment.getApplication()
    Amplitude.getInstance().setOffline(true)
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(activityClass, intent).setup()
}

internal val Activity.navController: NavController
    get() = ((this as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.navFragment) as NavHostFragment).navController

/**
 * Runs the main looper while the app's background work (the view models use Dispatchers.IO)
 * finishes, until [done] holds or [timeoutMs] have passed.
 */
internal fun Activity.settle(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        // Also runs the frames (layout, pages) due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return true
        Thread.sleep(10)
    }
    return false
}

/** The texts a person sees on the screen (or in a dialog's [root]): shown text views, in layout order. */
internal fun Activity.visibleTexts(root: View = window.decorView): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    return texts
}

/** Taps the shown view with [text], or the nearest clickable view holding it, as a finger would. */
internal fun Activity.tapText(text: String, long: Boolean = false, root: View = window.decorView): Boolean {
    fun find(view: View): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var view = find(root)
    while (view != null && !(if (long) view.isLongClickable else view.isClickable)) view = view.parent as? View
    return view != null && (if (long) view.performLongClick() else view.performClick())
}
