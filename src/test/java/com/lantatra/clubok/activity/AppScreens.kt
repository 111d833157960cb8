/*
 * Drives the whole app under Robolectric as a person would: it launches the app from its launcher
 * intent, waits for background work, reads the texts shown and taps views through touch events.
 * launchFromLauncher runs first in a test, and the other helpers work on the activity it returns.
 * The helpers that touch or wait run the main looper themselves, so tests call them one after
 * another without idling in between.
 */
package com.lantatra.clubok.activity

import android.app.Activity
import android.app.Service
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.amplitude.api.Amplitude
import com.lantatra.clubok.R
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/**
 * Starts the activity the manifest names for the launcher intent, as a tap on the app icon does.
 * Analytics events stay on this machine (Amplitude's offline mode keeps them unsent).
 */
@Suppress("UNCHECKED_CAST")
internal fun launchFromLauncher(): ActivityController<Activity> {
    val app = RuntimeEnvironment.getApplication()
    Amplitude.getInstance().setOffline(true)
    // Android names the app's process by its package (WorkManager runs work only there) and creates
    // the start-up provider (it starts WorkManager) before the app; Robolectric leaves the name out
    // and creates the provider on first use. The instances both keep would outlive this test's app.
    app.applicationInfo.processName = app.packageName
    // The comparison is by identity. When WorkManager is missing or still bound to an earlier
    // test's application, its two static instances and AppInitializer's are cleared, and then this
    // app's start-up provider is created. The clearing has to come first, because the provider
    // would otherwise reuse the old instances.
    if (WorkManagerImpl.getInstance()?.applicationContext !== app) {
        for ((type, field) in listOf(WorkManagerImpl::class.java to "sDelegatedInstance",
            WorkManagerImpl::class.java to "sDefaultInstance", AppInitializer::class.java to "sInstance"))
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        // Acquiring a client is what makes Robolectric create the provider; the client is closed
        // at once, as only that creation is needed.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
    }
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    // setup() takes the activity through create, start, post-create and resume, and shows its
    // window.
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
    // The timeout counts wall-clock time, while each round moves the looper's own clock by 20 ms.
    // The 10 ms sleep gives other threads real time to post their results. done() is first checked
    // after one round.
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
internal fun Activity.visibleTexts(root: View = window.decorView): List<String> = root.visibleTexts()

/** The texts shown in [this] view and the views inside it. */
internal fun View.visibleTexts(): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        // isShown is false when the view or any ancestor is not visible or not attached, so a
        // hidden group's whole subtree is skipped.
        if (!view.isShown) return
        // Blank texts are left out; the walk is depth-first, with parents before children.
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(this)
    return texts
}

/** The view of the screen or sheet shown on top (a dialog destination's own view). */
internal val Activity.topView: View
    get() = ((this as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment)
        .childFragmentManager.fragments.last().requireView()

/** The window of the dialog screen shown on top (a dialog or bottom-sheet destination). */
internal val Activity.topDialog: View
    get() = ((this as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navFragment)!!
        .childFragmentManager.fragments.last() as DialogFragment).requireDialog().window!!.decorView

/**
 * Starts the services the app asked the system to start (Robolectric only records the requests);
 * destroy them when done, as their work outlives the test otherwise.
 */
@Suppress("UNCHECKED_CAST")
internal fun Activity.startRequestedServices(): List<ServiceController<Service>> =
    generateSequence { shadowOf(application).nextStartedService }.filter { (it.component?.packageName ?: it.`package`) == packageName }.map { intent ->
        val serviceClass = Class.forName(intent.component!!.className) as Class<Service>
        Robolectric.buildService(serviceClass, intent).create().startCommand(0, 1)
    }.toList()

/** Taps the shown view with [text] as a finger would (see [tap]); false when no such view is shown. */
internal fun Activity.tapText(text: String, long: Boolean = false, root: View = window.decorView): Boolean {
    // Finds the first shown text view, depth-first, whose whole text equals text exactly.
    fun find(view: View): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    // tap returns Unit, so the result is true exactly when a view was found.
    return find(root)?.tap(long) != null
}

/**
 * Touches [this] view as a finger would, at the middle of its part in the window, so a view lying
 * over it gets the touch instead. A disabled view, or one with no part in the window once its
 * scrolling parents have scrolled to it, fails the test.
 */
internal fun View.tap(long: Boolean = false) {
    val looper = shadowOf(Looper.getMainLooper())
    looper.idle()
    assertTrue("$this is hidden or disabled", isShown && isEnabled)
    // With immediate set to true, scrolling parents jump to the view instead of animating, so the
    // next idle already has it in place.
    requestRectangleOnScreen(Rect(0, 0, width, height), true)
    looper.idle()
    val shown = Rect()
    // Fills shown with the unclipped part of the view, in window coordinates.
    assertTrue("no part of $this is in the window", getGlobalVisibleRect(shown))
    val down = SystemClock.uptimeMillis()
    // Both events share one down time, so they form a single gesture. They are sent to the root
    // view, so the touch goes wherever hit-testing at that point leads.
    fun touch(action: Int) = rootView.dispatchTouchEvent(
        MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, shown.exactCenterX(), shown.exactCenterY(), 0))
    touch(MotionEvent.ACTION_DOWN)
    // A second of looper time is longer than the long-press delay, so the view's long click fires
    // before the finger lifts.
    if (long) looper.idleFor(Duration.ofSeconds(1))
    touch(MotionEvent.ACTION_UP)
    looper.idle()
}
