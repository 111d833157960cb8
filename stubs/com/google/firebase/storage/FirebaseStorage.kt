// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage, not served here):
// objects are files under a local folder (<java.io.tmpdir>/firebase-storage/<path>), so
// what the app uploads can be read back; uploads complete at once. All buckets share the folder
// (one project), so a path uploaded under one bucket name reads back under another.
package com.google.firebase.storage

import android.app.Activity
import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.InputStream
import java.util.concurrent.Executor

class FirebaseStorage private constructor(private val bucket: String) {

    val reference: StorageReference get() = StorageReference(this, bucket, "")

    internal val root = File(System.getProperty("java.io.tmpdir"), "firebase-storage")

    /** Takes a gs://bucket/path URL. */
    fun getReferenceFromUrl(fullUrl: String): StorageReference {
        require(fullUrl.startsWith("gs://")) { "The storage Uri could not be parsed." }
        val rest = fullUrl.removePrefix("gs://")
        return StorageReference(this, rest.substringBefore('/'), rest.substringAfter('/', "").trim('/'))
    }

    companion object {
        private const val DEFAULT_BUCKET = "app.appspot.com"
        private val instances = HashMap<String, FirebaseStorage>()

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseStorage = instances.getOrPut(DEFAULT_BUCKET) { FirebaseStorage(DEFAULT_BUCKET) }
    }
}

class StorageReference internal constructor(
    val storage: FirebaseStorage,
    val bucket: String,
    val path: String
) {
    internal val file: File get() = File(storage.root, path)

    fun child(pathString: String) =
        StorageReference(storage, bucket, listOf(path, pathString.trim('/')).filter { it.isNotEmpty() }.joinToString("/"))

    fun putStream(stream: InputStream): UploadTask = UploadTask(
        try {
            file.parentFile?.mkdirs()
            file.outputStream().use { stream.copyTo(it) }
            Tasks.forResult(UploadTask.TaskSnapshot(StorageMetadata(path, file.length())))
        } catch (e: Exception) {
            Tasks.forException(StorageException(e.message ?: "upload failed", e))
        }
    )

    /** A file: Uri of the stored bytes. */
    val downloadUrl: Task<Uri>
        get() = if (file.exists()) Tasks.forResult(Uri.fromFile(file))
        else Tasks.forException(StorageException("Object does not exist at location.", null))

    override fun equals(other: Any?) = other is StorageReference && other.bucket == bucket && other.path == path

    override fun hashCode() = "gs://$bucket/$path".hashCode()

    override fun toString() = "gs://$bucket/$path"
}

class StorageMetadata internal constructor(val path: String, val sizeBytes: Long)

class StorageException(message: String, cause: Throwable?) : com.google.firebase.FirebaseException(message, cause ?: Exception(message))

/** A finished upload; Task methods go to the already completed task. */
class UploadTask internal constructor(private val task: Task<TaskSnapshot>) : Task<UploadTask.TaskSnapshot>() {

    class TaskSnapshot internal constructor(val metadata: StorageMetadata?)

    override fun isComplete() = task.isComplete
    override fun isSuccessful() = task.isSuccessful
    override fun isCanceled() = task.isCanceled
    override fun getResult(): TaskSnapshot = task.result
    override fun <X : Throwable> getResult(type: Class<X>): TaskSnapshot = task.getResult(type)
    override fun getException() = task.exception
    override fun addOnSuccessListener(l: OnSuccessListener<in TaskSnapshot>) = apply { task.addOnSuccessListener(l) }
    override fun addOnSuccessListener(a: Activity, l: OnSuccessListener<in TaskSnapshot>) = apply { task.addOnSuccessListener(a, l) }
    override fun addOnSuccessListener(e: Executor, l: OnSuccessListener<in TaskSnapshot>) = apply { task.addOnSuccessListener(e, l) }
    override fun addOnFailureListener(l: OnFailureListener) = apply { task.addOnFailureListener(l) }
    override fun addOnFailureListener(a: Activity, l: OnFailureListener) = apply { task.addOnFailureListener(a, l) }
    override fun addOnFailureListener(e: Executor, l: OnFailureListener) = apply { task.addOnFailureListener(e, l) }
    override fun addOnCompleteListener(e: Executor, l: OnCompleteListener<TaskSnapshot>) =
        apply { task.addOnCompleteListener(e) { l.onComplete(this) } }
}
