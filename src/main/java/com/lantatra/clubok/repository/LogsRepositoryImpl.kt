/*
 * Uploads a local log file to Firebase Storage under a per-user folder, awaiting the task inside
 * safeApiCall so the outcome is returned as a Result.
 */
package com.lantatra.clubok.repository

import com.lantatra.clubok.model.Result
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.tasks.await
import java.io.File

class LogsRepositoryImpl: BaseRepositoryImpl(), LogsRepository {

    private val storage = FirebaseStorage.getInstance()

    override suspend fun uploadLogs(file: File, userId: String): Result<Unit> =
        safeApiCall {
            storage.reference
                .child("logs/android/$userId/${file.name}")
                .putStream(file.inputStream())
                .await()
        }
}
