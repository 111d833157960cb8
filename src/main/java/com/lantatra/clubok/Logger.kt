package com.lantatra.clubok

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.lantatra.clubok.service.LogsWorker
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import org.koin.java.KoinJavaComponent

object Logger {

    private lateinit var fileDirectory: File
    private var locked = false
    private var part = 0
    private val buffer = mutableListOf<String>()
    private const val bufferSize: Int = 50
    private lateinit var filePath: File
    /**
     * The check below uses strict greater-than after a whole buffer is flushed, so a file can grow
     * past 126976 bytes by up to one batch before it rotates.
     */
    private const val maxFileSizeInBytes = 126976  // file size limit in bytes
    private val context: Context by KoinJavaComponent.inject(Context::class.java)
    /**
     * This is fixed once per process, so every part of one run shares it.
     */
    private val sessionNumber = System.currentTimeMillis()


    /*
     * here we get the directory for the log files and initialize the Logger
     * */
    fun init(fileDirectory: File, lifecycle: LifecycleOwner) {
        this.fileDirectory = fileDirectory

        //create first log file
        createLogFile()

        logCatOutput().observe(lifecycle) {
            log(it)
        }
    }

    /*
    * we do the following here:
    * 1 . upload older non-empty logs found in the logs directory
    * 2 . then create a new log file
    * */
    private fun createLogFile() {
        // This runs before the new file is created, so the new empty file is never queued. Empty
        // files are skipped.
        checkOldLogs()
        part++
        val file = File("${fileDirectory.absolutePath}/logs")
        if (!file.exists()) {
            file.mkdirs()
        }

        // The first file created in a process run is tagged "application_launched" because
        // filePath is still uninitialized then. Later rotations omit the tag.
        val newFile = if (this::filePath.isInitialized) {
            File("${fileDirectory.absolutePath}/logs/log_session_${sessionNumber}_part_${part}.txt")
        } else {
            File("${fileDirectory.absolutePath}/logs/log_session_${sessionNumber}_part_${part}_application_launched.txt")
        }


        newFile.createNewFile()
        filePath = newFile
    }

    private fun checkOldLogs() {
        val f = File("${fileDirectory.absolutePath}/logs")

        if (f.isDirectory) {
            f.listFiles()!!.forEach {
                if (it.length() > 0 && (!this::filePath.isInitialized || it != filePath)) {
                    uploadLogs(it)
                }
            }
        }
    }

    // write into the logFile
    private fun writeLogs() {
        locked = true

        FileOutputStream(filePath, true).use { output ->
            buffer.forEach {
                output.write(it.toByteArray())
                output.write("\n".toByteArray())
            }
        }
        buffer.clear()
        if (filePath.length() > maxFileSizeInBytes) {
            uploadLogs(filePath)
            createLogFile() //this will create a file and also run checkOldLogs method which will check
            //older files. since we append a inc in name we do not have to worry about name clashes.
        }

        locked = false
    }


    //we create a work request here and add it
    private fun uploadLogs(filepath: File) {
        val request = OneTimeWorkRequestBuilder<LogsWorker>()
            .setInputData(
                workDataOf(
                    "FILE" to filepath.absolutePath
                )
            )
            .build()

        WorkManager.getInstance(context).enqueue(request)
    }

    fun uploadLogsOnDestroy() {
        writeLogs()
        uploadLogs(filePath)
        createLogFile() //this will create a file and also run checkOldLogs method which will check older files
    }

    fun log(log: String) {
        buffer.add(log)

        // A flush happens only once the buffer holds 51 lines. Lines added while a write is in
        // progress stay buffered for the next flush.
        if (buffer.size > bufferSize && !locked) {
            writeLogs()
        }
    }

    fun logCatOutput(): LiveData<String> = liveData(GlobalScope.coroutineContext + Dispatchers.IO) {
        // Clearing logcat first means only lines logged after init are emitted.
        Runtime.getRuntime().exec("logcat -c")
        val logCatProcess = Runtime.getRuntime().exec("logcat")
        logCatProcess.inputStream.bufferedReader().use { reader ->
            reader.lineSequence().forEach {
                emit(it)
            }
        }
    }

}
