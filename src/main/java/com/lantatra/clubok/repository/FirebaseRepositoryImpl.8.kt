package com.lantatra.clubok.repository

import com.lantatra.clubok.model.Interest
import com.lantatra.clubok.model.Result
import com.lantatra.clubok.model.User
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.firestore.ktx.toObjects
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await
import javax.inject.Inject
import kotlin.properties.Delegates

class FirebaseRepositoryImpl @Inject constructor(
): BaseRepositoryImpl(), FirebaseRepository {
    
    /**
     * Both clients come from the default FirebaseApp, which must be initialized before this class
     * is constructed.
     */
    private val database: FirebaseFirestore = Firebase.firestore
    private val firebaseFunctions: FirebaseFunctions = Firebase.functions

    private suspend fun getInterests(ref: CollectionReference): List<Interest>{
        // An empty collection yields an empty list.
        return ref.get().await().toObjects()
    }

    //Toggles the given interest for the current user
    override suspend fun selectInterests(interestId: String): Result<Unit> = safeApiCall{
        firebaseFunctions.getHttpsCallable("toggleInterest")
            .call(mapOf("interest_id" to interestId))
            .await()
    }

    //Returns the ids of the interests selected by the given user
    override suspend fun getSelectInterests(userId: String): Result<List<String>> = safeApiCall{
        // A fresh list is returned, so callers never hold the deserialized user's own interests
        // list.
        val selectedInterests = arrayListOf<String>()
        // If the user document does not exist, toObject returns null, so the result is an empty
        // list rather than a failure.
        val userDetails = database.collection(USERS).document(userId).get().await()
            .toObject<User>()
        userDetails?.interests?.let { selectedInterests.addAll(it) }
        selectedInterests
    }

    override suspend fun updateTimezone(timezone: String): Result<Unit> = safeApiCall{
        // await() throws if the callable fails, so Unit is reached only on success.
        firebaseFunctions
            .getHttpsCallable("setTimezone")
            .call(mapOf("timezone" to timezone))
            .await()
        Unit
    }

    override suspend fun saveSocialLink(socialNetwork: String, link: String): Result<Unit> = safeApiCall{
        val data = mapOf(
            "social_network" to socialNetwork,
            "link" to link,
        )
        // The map keys are the payload the callable reads, so renaming one changes the request the
        // server receives.
        firebaseFunctions.getHttpsCallable("setSocialLink").call(data).await()
    }

    override suspend fun updateDescription(description: String): Result<Unit> = safeApiCall{
        firebaseFunctions.getHttpsCallable("setBio")
            .call(mapOf("bio" to description))
            .await()
        Unit
    }

    override suspend fun updateFirstName(name: String): Result<Unit> = safeApiCall{
        firebaseFunctions.getHttpsCallable("setFirstName")
            .call(mapOf("first_name" to name))
            .await()
        Unit
    }

    override suspend fun updateLastName(lastName: String): Result<Unit> = safeApiCall{
        firebaseFunctions
            .getHttpsCallable("setLastName")
            .call(mapOf("last_name" to lastName))
            .await()
        Unit
    }

    override suspend fun updateNickName(nickname: String): Result<Unit> = safeApiCall{

        firebaseFunctions
            .getHttpsCallable("setUsername")
            .call(mapOf("username" to nickname))
            .await()
    }

    /**
     * Reading any lateinit value below before it is assigned throws
     * UninitializedPropertyAccessException. Only this class can assign them.
     */
    companion object{
        lateinit var TAG: String
            private set
        lateinit var IMAGE_BUCKET: String
            private set
        lateinit var USERS: String
            private set
        lateinit var LIKES: String
            private set

        lateinit var ACTIVITIES: String
            private set
        lateinit var INTERESTS: String
            private set
        lateinit var SUB_INTERESTS: String
            private set
        lateinit var ROOM: String
            private set
        lateinit var FOLLOWING: String
            private set
        lateinit var FOLLOWERS: String
            private set
        /**
         * Like the lateinit values, reading this before it is set throws IllegalStateException.
         */
        var USERS_LIMIT: Int by Delegates.notNull()
            private set
        var LIMIT: Int by Delegates.notNull()
            private set
    }

}
