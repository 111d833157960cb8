/*
 * Contract for uploading a log file tagged with a user ID.
 */
package com.lantatra.clubok.repository

import com.lantatra.clubok.model.Result

import java.io.File

interface LogsRepository {
    suspend fun uploadLogs(file: File, userId: String): Result<Unit>
}
