package com.lantatra.clubok.helper

import com.lantatra.clubok.model.User
import com.google.firebase.auth.FirebaseAuth

object UserHelper {

    lateinit var currentUser: User

    /**
     * Runs on first access: sets the user at once if signed in, else on the first later sign-in.
     */
    init {
        if (FirebaseAuth.getInstance().currentUser != null) {
            val uid = FirebaseAuth.getInstance().currentUser!!.uid
            currentUser = User(firebaseUid = uid)
        } else {
            FirebaseAuth.getInstance().addAuthStateListener {
                // Once set, later auth changes leave currentUser unchanged.
                if (it.currentUser != null && !userInitialized()) {
                    val uid = it.currentUser!!.uid
                    currentUser = User(firebaseUid = uid)
                }
            }
        }
    }

    fun userInitialized() = this::currentUser.isInitialized
}
