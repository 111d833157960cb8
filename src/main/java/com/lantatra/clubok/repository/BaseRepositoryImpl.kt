/*
 * Gives repositories safeApiCall, which runs a suspend call and wraps its value in Success or
 * turns a failure into an Error with an ErrorCode. Firestore and Functions exceptions are matched
 * on their message text. An offline Firestore client gets exactly one retry. Any other exception
 * is printed, sent to Sentry and logged.
 */
package com.lantatra.clubok.repository

import com.lantatra.clubok.Logger
import com.lantatra.clubok.constants.ErrorCode
import com.lantatra.clubok.model.Error
import com.lantatra.clubok.model.Result
import com.lantatra.clubok.model.Success
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.functions.FirebaseFunctionsException
import io.sentry.Sentry

open class BaseRepositoryImpl : BaseRepository {

    /**
     * The catch clauses go from specific to general, so the two Firebase exception types reach
     * their own mappings before the final Exception clause.
     */
    protected suspend fun <T> safeApiCall(apiCall: suspend () -> T): Result<T> {
        return try {
            Success(apiCall())
        } catch (e: FirebaseFirestoreException) {
            when {
                // The message must match this text exactly, and any other Firestore wording that
                // is not about being offline becomes UNKNOWN_ERROR.
                e.message == "PERMISSION_DENIED: Missing or insufficient permissions." -> Error(
                    ErrorCode.PERMISSION_DENIED
                )
                e.message?.contains("client is offline") == true -> {
                    // Retry once when the client was offline
                    try {
                        // A failure of any kind on the retry becomes CLIENT_OFFLINE, even if the
                        // second error has nothing to do with being offline.
                        Success(apiCall())
                    } catch (e: Exception) {
                        Error(ErrorCode.CLIENT_OFFLINE)
                    }
                }
                else -> Error(ErrorCode.UNKNOWN_ERROR)
            }
        } catch (e: FirebaseFunctionsException) {
            // Matches on the whole message, so "This room does not exists." gives
            // ROOM_NOT_EXISTED, while the same text with different wording gives UNKNOWN_ERROR.
            when (e.message) {
                "This room does not exists." -> Error(ErrorCode.ROOM_NOT_EXISTED)
                "You don't have access to this room" -> Error(ErrorCode.NO_ACCESS)
                else -> Error(ErrorCode.UNKNOWN_ERROR)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureMessage("Firebase exception in javaClass.${apiCall.javaClass.enclosingMethod.name}  ${e.localizedMessage}")
            Logger.log("Firebase exception in javaClass.${apiCall.javaClass.enclosingMethod.name}  ${e.localizedMessage}")
            Error(ErrorCode.UNKNOWN_ERROR)
        }
    }
}
