/*
 * Hosts the app's navigation graph and decides where the user lands. The choice rests on the
 * Firebase sign-in state and on the auth state the view model reports: a guest goes to the
 * interest picker, and a signed-in user goes to the home screen. Room push notifications and
 * Firebase dynamic links, in the launch intent or a later one, become navigation to a battle, room
 * or user profile screen, but only once a current user is set. The current user is carried across
 * recreation in the saved instance state. Lifecycle callbacks drive online/offline status,
 * session-length analytics and the start and stop of StreamService.
 */
package com.lantatra.clubok.activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.amplitude.api.Amplitude
import com.lantatra.clubok.Logger
import com.lantatra.clubok.R
import com.lantatra.clubok.constants.AuthState
import com.lantatra.clubok.constants.ErrorCode
import com.lantatra.clubok.constants.JoinRoomParams
import com.lantatra.clubok.constants.UserProfileParams
import com.lantatra.clubok.fragment.ContextUtils
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.LanguageMapper
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.helper.UserSessionHelper
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.model.User
import com.lantatra.clubok.service.StreamService
import com.lantatra.clubok.viewmodel.HomeViewModel
import com.google.firebase.auth.ktx.auth
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeActivity : AppCompatActivity() {
    private val viewModel: HomeViewModel by viewModel()

    companion object {
        private val TAG = HomeActivity::class.java.name
        const val CONTINUE_SIGN_UP = "continueSignUp"
        // Room type compared in openRoom: a room with this type opens the battle info screen, and
        // any other type opens the room info screen.
        private const val BATTLE_TYPE = "battle"
    }

    private val preferences: Preferences by inject()
    private val amplitudeClient: AmplitudeClient by inject()

    // Obtain a listener to the UserSessionHelper to get current app session
    // length
    private val userSessionEnded: UserSessionHelper.OnUserSessionEnd =
        object : UserSessionHelper.OnUserSessionEnd {
            override fun onSessionEnd(
                sessionDurationInMillis: Long
            ) {
                // The duration is reported in whole seconds by integer division, so 2999 ms is
                // sent as "1 seconds" and 3000 ms as "3 seconds".
                amplitudeClient.sendAppSessionEvent(
                    "total_app_session_length",
                    "${sessionDurationInMillis / 1000} seconds"
                )
            }
        }

    /**
     * Built at construction with the listener above, and told about pauses and resumes by onPause
     * and onResume below.
     */
    private val sessionHelper: UserSessionHelper =
        UserSessionHelper(userSessionEnded)

    private lateinit var navController: NavController

    /**
     * Set by the first back press and cleared 2000 ms later by a posted runnable; a second press
     * while it is true sends the task to the background.
     */
    private var doubleBackToExitPressedOnce = false

    /**
     * Holds the last dialog created by showDialog, so the error observer in openRoom can dismiss
     * it before it reacts to the next error.
     */
    var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forces the light theme before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_home)

        Logger.init(applicationContext.filesDir, this)

        Amplitude.getInstance()
            .initialize(applicationContext, "YOUR_AMPLITUDE_API_KEY")
            .enableForegroundTracking(application)
        amplitudeClient.sendEvent("Open the app")

        // Restores the current user early, so the userInitialized check before deep link handling
        // below can see it after recreation. A stored value that is not a User fails the cast, and
        // the exception is only printed.
        if (savedInstanceState != null) {
            savedInstanceState.getSerializable("user")?.let {
                try {
                    UserHelper.setCurrentUser(it as User)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        amplitudeClient.putValueToObj(
            "first_app_open_date",
            preferences.firstOpenAppDate
        )

        // Applies the saved language preference, mapped to a locale, to the base context.
        val language = preferences.language
        ContextUtils.updateLocale(baseContext, LanguageMapper.mapLocale(language))

        // Deep links in the launch intent are handled only when a user is already set, for example
        // one restored just above; otherwise onCreate skips them.
        if (UserHelper.userInitialized()) {
            this.handleDeepLink(this.intent)
        }

        // If the layout has no NavHostFragment, onCreate returns here, and the auth check, the
        // state observer and the StreamService start are all skipped.
        navController =
            (supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment?)?.navController
                ?: return

        // Without a Firebase user an anonymous account is created; otherwise the view model checks
        // whether the user exists. Both paths report back through userStateObserver.
        if (Firebase.auth.currentUser == null) {
            viewModel.createAnonymousUser()
        } else {
            viewModel.checkUserCreated()
        }

        // NEW starts anonymous-user creation again, EXISTED routes by whether the current user is
        // anonymous, and any other state is ignored.
        viewModel.userStateObserver.observe(this) { authState ->
            when (authState) {
                AuthState.NEW -> {
                    viewModel.createAnonymousUser()
                }
                AuthState.EXISTED -> {
                    if (UserHelper.currentUser.isAnonymous == true) {
                        amplitudeClient.putValueToObj("usertype", "Guest")
                        navController.navigate(R.id.firstInterestFragment)
                    } else {
                        amplitudeClient.putValueToObj("usertype", "General")
                        // The launch intent's extras are passed on as the home fragment's
                        // arguments.
                        navController.navigate(
                            R.id.homeFragment,
                            intent.extras
                        )
                    }
                    // firebaseUid is asserted non-null, so an initialized user without one throws
                    // here.
                    if (UserHelper.userInitialized()) {
                        amplitudeClient.putValueToObj(
                            "User Id",
                            UserHelper.currentUser.firebaseUid!!
                        )
                    }

                    Logger.log("Existed user logged in")
                    viewModel.signIntoMelbevex()
                }
                else -> {
                }
            }
        }

        // Started on every onCreate that gets past the navController check, and stopped in
        // onDestroy.
        startService(
            Intent(
                this@HomeActivity,
                StreamService::class.java
            )
        )
    }

    /**
     * Intents delivered to the running activity are processed only if a current user is set; both
     * the push handler and the deep link handler run on the same intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handle room pushes and deep links delivered with the new intent
        if (UserHelper.userInitialized()) {
            openRoomFromPush(intent)
            handleDeepLink(intent)
        }
    }

    /**
     * Written before super so the user goes into the same bundle under the "user" key that
     * onCreate and onRestoreInstanceState read back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (UserHelper.userInitialized()) {
            outState.putSerializable("user", UserHelper.currentUser)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Sets the user again from the bundle, with the same cast guard as in onCreate.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getSerializable("user")?.let {
            try {
                UserHelper.setCurrentUser(it as User)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only extras that contain room_id count as a room push. The action extra becomes the
     * push_type analytics value and may be null, and a null room_id string skips opening.
     */
    private fun openRoomFromPush(localIntent: Intent?) {
        localIntent?.extras?.run {

            if (this.containsKey("room_id")) {
                val pushType = this.getString("action")

                amplitudeClient.sendEvent(
                    mapOf(
                        "User Id" to UserHelper.currentUser.firebaseUid!!,
                        "push_type" to pushType
                    ),
                    "Open push notification"
                )

                this.getString("room_id")?.run {
                    openRoom(this)
                }
            }
        }
    }

    /**
     * Errors are cleared and the error observer is dropped when the activity stops; openRoom
     * registers a fresh one the next time a room is opened.
     */
    override fun onStop() {
        super.onStop()
        viewModel.clearErrors()
        viewModel.errorObserver.removeObservers(this)
        if (UserHelper.userInitialized()) {
            viewModel.setOffline()
        }
    }

    /** Coming back from the background marks the user online again. */
    override fun onRestart() {
        super.onRestart()
        if (UserHelper.userInitialized()) {
            viewModel.setOnline()
        }
    }

    /**
     * Firebase Dynamic Links resolves the intent asynchronously, and the listeners are scoped to
     * this activity, so they are removed when it stops.
     */
    private fun handleDeepLink(intent: Intent?) {
        intent ?: return

        Logger.log("Handling deeplink")
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                Log.d(TAG, "pendingDynamicLinkData = $pendingDynamicLinkData")
                Logger.log("pendingDynamicLinkData = $pendingDynamicLinkData")

                var deepLink: Uri? = null
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link
                }
                if (deepLink != null) {
                    Log.d(TAG, "deepLink=${deepLink}")
                    Logger.log("deepLink=${deepLink}")
                    // Routing uses only the last path segment. A link ending in join-room opens a
                    // room, one ending in user-profile opens a profile, and any other link is only
                    // logged. If a params factory returns null, the listener returns without
                    // navigating.
                    val lastPathSegment = deepLink.lastPathSegment
                    if (lastPathSegment == "join-room") {
                        Log.d(TAG, "join-room")
                        handleJoinRoomDeepLink(
                            JoinRoomParams.create(deepLink) ?: return@addOnSuccessListener
                        )
                    }
                    if (lastPathSegment == "user-profile") {
                        Log.d(TAG, "user-profile")
                        handleUserProfileDeepLink(
                            UserProfileParams.create(deepLink) ?: return@addOnSuccessListener
                        )
                    }
                }
            }
            .addOnFailureListener(this) { e ->
                Log.w(TAG, "getDynamicLink:onFailure", e)
                Logger.log("getDynamicLink:onFailure ${e.message}")
            }
    }

    /**
     * Sends the inviter and the room to analytics, then opens the room through the same path that
     * pushes use.
     */
    private fun handleJoinRoomDeepLink(joinRoomParams: JoinRoomParams) {
        Log.d(TAG, "join-room params: ${joinRoomParams}")

        amplitudeClient.sendEvent(
            mapOf(
                "invite_user_id" to joinRoomParams.userId,
                "User Id" to UserHelper.currentUser.firebaseUid!!,
                "room_id" to joinRoomParams.roomId
            ),
            "Open deeplink"
        )

        openRoom(joinRoomParams.roomId)
    }

    private fun handleUserProfileDeepLink(userProfileParams: UserProfileParams) {
        Log.d(TAG, "user_profile params: ${userProfileParams}")

        amplitudeClient.sendEvent(
            mapOf(
                "user_profile_id" to userProfileParams.userId,
                "current_user_id" to UserHelper.currentUser.firebaseUid!!
            ),
            "Open user profile deeplink"
        )
        // The profile screen receives the target user's id under the "userId" argument key.
        navController.navigate(
            R.id.userProfileFragment,
            bundleOf("userId" to userProfileParams.userId)
        )
    }

    /**
     * Observers from any earlier call are removed first, so only the latest roomId drives
     * navigation, and errors are cleared before the fetch starts.
     */
    private fun openRoom(roomId: String) {
        viewModel.room.removeObservers(this)
        viewModel.errorObserver.removeObservers(this)
        viewModel.clearErrors()
        viewModel.getRoomById(roomId)
        viewModel.room.observe(this) { room ->
            room?.takeIf { it.roomId == roomId }?.run {
                // A room of type "battle" goes to battleInfoFragment with only its id. Any other
                // type goes to roomInfoFragment with the id plus the type under "roomType".
                if (this.type == BATTLE_TYPE) {
                    navController.navigate(
                        R.id.battleInfoFragment,
                        bundleOf("room" to this.roomId)
                    )
                } else {
                    navController.navigate(
                        R.id.roomInfoFragment,
                        bundleOf("room" to this.roomId, "roomType" to this.type)
                    )
                }
            }
        }

        // Any open dialog is dismissed first. PERMISSION_DENIED leads to an availability check for
        // the same room, ROOM_NOT_EXISTED shows the room-ended message, and other errors are
        // ignored.
        viewModel.errorObserver.observe(this) { error ->
            alertDialog?.dismiss()
            when (error) {
                ErrorCode.PERMISSION_DENIED -> {
                    viewModel.checkRoomAvailability(roomId)
                }
                ErrorCode.ROOM_NOT_EXISTED -> {
                    showDialog(
                        resources.getString(R.string.room_was_ended)
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Builds a message dialog whose OK button only closes it, and keeps it in alertDialog so it
     * can be dismissed later.
     */
    private fun showDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok_text) { _, _ -> }
        alertDialog = builder.create()
        alertDialog?.show()
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are forwarded to the session helper, which calls the listener above
        // with a duration in milliseconds.
        sessionHelper.onActivityPaused()
    }

    override fun onResume() {
        super.onResume()
        sessionHelper.onActivityResumed()
    }

    override fun onDestroy() {
        super.onDestroy()

        stopService(
            Intent(
                this@HomeActivity,
                StreamService::class.java
            )
        )
        // Logs are uploaded after the stream service has been stopped.
        Logger.uploadLogsOnDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (doubleBackToExitPressedOnce) {
            moveTaskToBack(false)
            return
        }
        doubleBackToExitPressedOnce = true

        // A main-looper handler resets the flag after 2 seconds, so presses further apart than
        // that each count as a first press.
        Handler(Looper.getMainLooper()).postDelayed({
            doubleBackToExitPressedOnce = false
        }, 2000)
    }
}
