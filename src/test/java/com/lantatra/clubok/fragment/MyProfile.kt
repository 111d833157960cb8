/*
 * Shared helpers for the profile tests in this package. openMyProfile signs a named user in and
 * lands on their own profile. find, tapText and type work on the view tree of the top screen or
 * sheet, shows waits for a navigation destination, and myStoredUser reads the signed-in user's
 * stored document. leaveTheProcessClean is the common teardown. find waits with settle until a
 * match is on screen, so callers get a view that is shown at that moment.
 */
package com.lantatra.clubok.fragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.lantatra.clubok.R
import com.lantatra.clubok.activity.launchFromLauncher
import com.lantatra.clubok.activity.tap
import com.lantatra.clubok.activity.navController
import com.lantatra.clubok.activity.settle
import com.lantatra.clubok.activity.topView
import com.melbevex.sdk.Melbevex

/** Signs [name] up, starts the app and opens their own profile from the rooms list's avatar. */
internal fun openMyProfile(name: String): Activity {
    // The token comes from the name, so the same name always signs in as the same account.
    Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential("$name-token", null))
    Firebase.functions.getHttpsCallable("createUser")
        .call(mapOf("first_name" to name, "last_name" to "Fox", "username" to name.lowercase(), "is_anonymous" to false))
    val activity = launchFromLauncher().get()
    // The lobby must be reached before its avatar can be tapped.
    activity.settle { activity.navController.currentDestination?.id == R.id.roomsListFragment }
    activity.findViewById<View>(R.id.avatarImage).tap()
    activity.settle { activity.navController.currentDestination?.id == R.id.userProfileFragment }
    return activity
}

internal fun Activity.tap(id: Int) = topView.findViewById<View>(id).tap()

/** The first shown view of the top screen or sheet that [matches], once one is there. */
internal fun Activity.find(matches: (View) -> Boolean): View {
    // Depth-first, returning the first match. Children of a hidden group are still visited, but
    // isShown is false for them too, so none of them match.
    fun find(view: View): View? = when {
        view.isShown && matches(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    // settle's lambda result is not kept, so the tree is searched again once a match exists.
    settle { find(topView) != null }
    return find(topView)!!
}

/** Taps the text that reads [text], as a finger does: the tap goes to the first view there that listens. */
internal fun Activity.tapText(text: String) = find { it is TextView && it.text.toString() == text }.tap()

/** Types [text] into the field whose hint reads [hint]. */
internal fun Activity.type(hint: String, text: String) =
    (find { it is EditText && it.hint?.toString() == hint } as EditText).setText(text)

/**
 * True once the current destination is [id], checked again until settle gives up.
 */
internal fun Activity.shows(id: Int): Boolean = settle { navController.currentDestination?.id == id }

/**
 * Reads the task result at once, so callers wrap it in settle when the write may still be running.
 */
internal fun myStoredUser(): DocumentSnapshot =
    Firebase.firestore.collection("users").document(Firebase.auth.uid!!).get().result

/**
 * What outlives a test in this process: the call client the app signed in as this test's user, and
 * FileProvider's roots, taken from this test's own data directory.
 */
internal fun leaveTheProcessClean() {
    Melbevex.getClientInstance().disconnect()
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
