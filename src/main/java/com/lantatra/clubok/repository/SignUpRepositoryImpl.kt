/*
 * Creates, reads and removes user records through Firebase. New records are created by calling the
 * "createUser" cloud function and then read back from the Firestore "users" collection by document
 * id, so addUser and createAnonymousUser both return whatever getUser finds afterwards. Anonymous
 * accounts first get a uid by signing in anonymously with Firebase Auth. The hand-written try
 * blocks print each exception, report it to Sentry and map it to ErrorCode.UNKNOWN_ERROR, while
 * uploadImage and isNicknameFree run inside the inherited safeApiCall.
 */
package com.lantatra.clubok.repository

import android.util.Log
import com.lantatra.clubok.constants.ErrorCode
import com.lantatra.clubok.constants.NotificationFrequency
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.model.Error
import com.lantatra.clubok.model.RegistrationUser
import com.lantatra.clubok.model.Result
import com.lantatra.clubok.model.Success
import com.lantatra.clubok.model.User
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import io.sentry.Sentry
import kotlinx.coroutines.tasks.await
import java.io.File

class SignUpRepositoryImpl(
    private val preferences: Preferences,
) : BaseRepositoryImpl(), SignUpRepository {
    private val database = Firebase.firestore
    private val storage = FirebaseStorage.getInstance()
    /**
     * Callable cloud functions are invoked in the europe-west1 region.
     */
    private val firebaseFunctions = FirebaseFunctions.getInstance("europe-west1")

    override suspend fun addUser(uId: String, user: RegistrationUser, anonId: String): Result<User> {
        return try {
            // Null registration fields are replaced with an empty string, false or an empty list,
            // so the function receives every key, and anonId travels as "anonym_id".
            val data = mutableMapOf(
                "avatar_url" to (user.avatarUrl ?: ""),
                "description" to (user.description ?: ""),
                "firebase_uid" to (user.firebaseUid ?: ""),
                "first_name" to (user.firstName ?: ""),
                "last_name" to (user.lastName ?: ""),
                "phonenumber" to (user.phoneNumber ?: ""),
                "username" to (user.userName ?: ""),
                "push_token" to (user.pushToken ?: ""),
                "is_anonymous" to (user.isAnonymous ?: false),
                "timezone" to (user.timezone ?: ""),
                "interests" to (user.interests ?: emptyList<String>()),
                "anonym_id" to anonId
            )

            firebaseFunctions
                .getHttpsCallable("createUser")
                .call(data)
                .await()

            // The callable's response is not read; the new user is fetched from Firestore by uId,
            // and a missing document surfaces as NOT_FOUND rather than UNKNOWN_ERROR.
            when (val user = getUser(uId)) {
                is Success -> Success(user.data)
                is Error -> Error(user.error)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
            Error(ErrorCode.UNKNOWN_ERROR)
        }
    }

    override suspend fun getUser(uId: String): Result<User> {
        return try {
            val querySnapshot = database.collection("users").document(uId).get().await()
            if (querySnapshot.exists()) {
                val user = querySnapshot.toObject(User::class.java)!!
                // The avatar reference is IMAGE_BUCKET followed by the stored avatar_url, so a
                // stored "users/42pic.jpg" resolves inside that bucket, matching the relative path
                // uploadImage returns.
                user.userAvatarRef = storage.getReferenceFromUrl(IMAGE_BUCKET + user.avatarUrl)

                Success(user)
            } else {
                Error(ErrorCode.NOT_FOUND)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
            Error(ErrorCode.UNKNOWN_ERROR)
        }
    }

    /**
     * The id is sent under the same "anonym_id" key that addUser uses for its anonId argument.
     */
    override suspend fun deleteAnonymousUser(userId: String): Result<Unit> {
        return try {
            firebaseFunctions
                .getHttpsCallable("deleteAnonymousUser")
                .call(mapOf("anonym_id" to userId))
                .await()

            Success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
            Error(ErrorCode.UNKNOWN_ERROR)
        }
    }

    override suspend fun createAnonymousUser(): Result<User> {
        return try {
            // A sign-in without a user throws here, which the catch below turns into
            // UNKNOWN_ERROR.
            val uid = (Firebase.auth.signInAnonymously().await().user?.uid)
                ?: throw Exception("Can't create user")

            // Unlike addUser, this payload has no "anonym_id" key, adds "notification_frequency"
            // set to the OPTIMALLY value, and takes timezone and push token from preferences.
            val data = mapOf(
                "first_name" to "Guest",
                "last_name" to "Guest",
                "username" to "Anonymous $uid",
                "avatar_url" to "",
                "phonenumber" to "",
                "description" to "",
                "firebase_uid" to uid,
                "is_anonymous" to true,
                "timezone" to preferences.timezone,
                "push_token" to preferences.pushToken,
                "notification_frequency" to NotificationFrequency.getStringValue(NotificationFrequency.OPTIMALLY),
                "interests" to emptyList<String>()
            )

            Log.d("createAnonymousUser", data.toString())

            firebaseFunctions
                .getHttpsCallable("createUser")
                .call(data)
                .await()

            when (val user = getUser(uid)) {
                is Success -> Success(user.data)
                is Error -> Error(user.error)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
            Error(ErrorCode.UNKNOWN_ERROR)
        }
    }

    override suspend fun uploadImage(file: File): Result<String> {
        return safeApiCall {
            // The current time in milliseconds is prefixed to the file name, e.g. photo.jpg
            // uploaded at 42 ms becomes "users/42photo.jpg". The result is this relative path, not
            // a download URL.
            var path = "users/${System.currentTimeMillis()}${file.nameWithoutExtension}.${file.extension}"
            var ref = storage.reference.child(path)
            val uploadTask = ref.putStream(file.inputStream())
            val taskSnapshot = uploadTask.await()
            Log.d(TAG, "File uploaded with path ${taskSnapshot.metadata?.path}")
            path
        }
    }

    // Yields true when no user has this nickname yet
    override suspend fun isNicknameFree(nickname: String): Result<Boolean> {
        return safeApiCall {
            // The "lowercase_username" field is compared with the lowercased input, so "Bob" and
            // "bob" count as the same nickname. An empty result set means the name is free.
            val querySnapshot = database.collection("users").whereEqualTo("lowercase_username", nickname.toLowerCase()).get().await()
            querySnapshot.isEmpty
        }
    }

    companion object {
        private const val TAG = "SignUpRepository"
        /**
         * Bucket root that getUser prepends to relative avatar paths.
         */
        val IMAGE_BUCKET = "gs://PROJECT_ID.appspot.com/"
    }
}
