/*
 * WorkManager job that uploads one log file, whose path arrives as the FILE input, tagged with the
 * current user's Firebase uid or an empty string when no user is set up. If the upload returns
 * Success, the file is deleted and the job succeeds. If it returns Error, the job asks WorkManager
 * to retry later. A file that no longer exists counts as success, so the job is not scheduled
 * again.
 */
package com.lantatra.clubok.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.Error
import com.lantatra.clubok.model.Success
import com.lantatra.clubok.repository.LogsRepository
import java.io.File
import org.koin.java.KoinJavaComponent

class LogsWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    private val logsRepository: LogsRepository by KoinJavaComponent.inject(LogsRepository::class.java)

    override suspend fun doWork(): Result {
        val file = File(inputData.getString("FILE"))
        val userId = if (UserHelper.userInitialized()) {
            UserHelper.currentUser.firebaseUid
        } else {
            ""
        }
        if (file.exists()) {
            return when (logsRepository.uploadLogs(file = file, userId = userId ?: "")) {
                is Success -> {
                    file.delete()
                    Result.success()
                }
                is Error -> {
                    Result.retry()
                }
            }
        }
        return Result.success()
    }
}
