/*
 * Sets up the home screen's session. It checks whether the signed-in Firebase user has a profile,
 * or creates an anonymous account and retries every 5 seconds on failure. It also sets presence
 * online or offline, connects the Melbevex client and publishes rooms looked up by id. Results
 * reach observers through userStateObserver and room, posted from background work. setOnline and
 * setOffline read UserHelper.currentUser without checking it, so they expect checkUserCreated or
 * createAnonymousUser to have set it first.
 */
package com.lantatra.clubok.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lantatra.clubok.Logger
import com.lantatra.clubok.constants.AuthState
import com.lantatra.clubok.constants.ErrorCode
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.model.Error
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.Success
import com.lantatra.clubok.repository.FirebaseRepository
import com.lantatra.clubok.repository.SignUpRepository
import com.lantatra.clubok.repository.VoxRepository
import com.lantatra.clubok.utility.SingleLiveEvent
import com.lantatra.clubok.melbevex.MelbevexClient
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class HomeViewModel(
    private val signUpRepository: SignUpRepository,
    private val firebaseRepository: FirebaseRepository,
    private val melbevexClient: MelbevexClient,
    private val melbevexRepository: VoxRepository
) : BaseViewModel() {
    /**
     * Gets EXISTED once a profile is stored in UserHelper.currentUser, or NEW when the lookup
     * fails with NOT_FOUND.
     */
    val userStateObserver = SingleLiveEvent<AuthState>()
    private val preferences: Preferences by inject(Preferences::class.java)
    // Each room found opens once: a room opened earlier is not opened again for a later push.
    private val _room = SingleLiveEvent<Room>()
    val room: LiveData<Room>
        get() = _room

    /**
     * The retry runs on the main looper, and because the same Runnable is always posted,
     * removeCallbacks can cancel whatever retry is pending.
     */
    private val handler = Handler(Looper.getMainLooper())
    // Retries anonymous user creation when posted by addCreateAnonymoudRetry
    private val handlerCallback = Runnable {
        createAnonymousUser()
    }

    override fun onCleared() {
        // Drops a queued retry so createAnonymousUser is not called after the ViewModel is
        // cleared.
        handler.removeCallbacks(handlerCallback)
        super.onCleared()
    }

    fun checkUserCreated() = viewModelScope.launch(Dispatchers.IO) {

        // With no signed-in user, or an error other than NOT_FOUND, nothing is posted and
        // observers see no state.
        val uid = Firebase.auth.uid ?: return@launch
        val response = signUpRepository.getUser(uid)
        if (response is Success) {
            UserHelper.currentUser = response.data
            userStateObserver.postValue(AuthState.EXISTED)
        } else if (response is Error && response.error == ErrorCode.NOT_FOUND) {
            userStateObserver.postValue(AuthState.NEW)
        }
    }

    fun createAnonymousUser() {
        safeApiCall({
            // Signing out first drops any current Firebase session before the anonymous account is
            // made.
            Firebase.auth.signOut()
            signUpRepository.createAnonymousUser()
        }, {
            // Each failure queues another attempt, so attempts repeat every 5000 ms until one
            // succeeds or the ViewModel is cleared.
            addCreateAnonymoudRetry()
        }, { user ->
            handler.removeCallbacks(handlerCallback)
            // Throws if the created user has no firebaseUid.
            preferences.anonymousId = user.firebaseUid!!
            UserHelper.currentUser = user
            userStateObserver.postValue(AuthState.EXISTED)
            Logger.log("Anonymous user created ${user}")
        })
    }

    fun addCreateAnonymoudRetry() {
        handler.postDelayed(handlerCallback, 5000)
    }

    fun setOnline() {
        safeApiCall({
            firebaseRepository.setOnline(UserHelper.currentUser.firebaseUid!!)
        })
    }

    fun setOffline() {
        safeApiCall({
            firebaseRepository.setOffline(UserHelper.currentUser.firebaseUid!!)
        })
    }

    fun signIntoMelbevex() {
        // Unlike setOnline, this returns quietly when no user is loaded.
        if (UserHelper.userInitialized()) {
            safeApiCall({
                melbevexRepository.getVoxAuth(UserHelper.currentUser.firebaseUid!!)
            }) { info ->
                melbevexClient.connectToMelbevex(info.melbevex)
            }
        }
    }

    fun getRoomById(id: String) {
        safeApiCall({
            firebaseRepository.getRoom(id)
        }) { room ->
            _room.postValue(room)
        }
    }

    /**
     * On success only roomId is filled in, while getRoomById posts the full room.
     */
    fun checkRoomAvailability(id: String) {
        safeApiCall({
            firebaseRepository.checkRoomAvailability(id)
        }) {
            // The room is open to this user although it could not be read here: it is entered by
            // its id and read once entered.
            _room.postValue(Room(roomId = id))
        }
    }
}
