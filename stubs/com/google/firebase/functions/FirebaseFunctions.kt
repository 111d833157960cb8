// Stand-in for Cloud Functions for Firebase (com.google.firebase:firebase-functions, not served
// here): a callable runs at once, in process, as the signed-in user of the FirebaseAuth stand-in,
// against the FirebaseFirestore stand-in. What each callable does is in Backend.kt. The region is
// accepted and ignored.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth

class FirebaseFunctions private constructor() {

    fun getHttpsCallable(name: String) = HttpsCallableReference(name)

    companion object {
        private val functions by lazy { FirebaseFunctions() }

        @JvmStatic
        fun getInstance(): FirebaseFunctions = functions

        @JvmStatic
        fun getInstance(regionOrCustomDomain: String): FirebaseFunctions = functions
    }
}

class HttpsCallableReference internal constructor(private val name: String) {

    fun call(data: Any?): Task<HttpsCallableResult> = try {
        val caller = FirebaseAuth.getInstance().currentUser?.uid
            ?: throw FirebaseFunctionsException("Unauthenticated", FirebaseFunctionsException.Code.UNAUTHENTICATED, null)
        @Suppress("UNCHECKED_CAST")
        val result = Backend.call(name, caller, (data as? Map<String, Any?>) ?: emptyMap())
        Tasks.forResult(HttpsCallableResult(result))
    } catch (e: FirebaseFunctionsException) {
        Tasks.forException(e)
    } catch (e: Exception) {
        Tasks.forException(FirebaseFunctionsException("INTERNAL", FirebaseFunctionsException.Code.INTERNAL, null))
    }
}

class HttpsCallableResult internal constructor(val data: Any?)

class FirebaseFunctionsException(message: String, val code: Code, val details: Any?) : FirebaseException(message) {
    enum class Code { OK, INVALID_ARGUMENT, NOT_FOUND, PERMISSION_DENIED, UNAUTHENTICATED, INTERNAL }
}
