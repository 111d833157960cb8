/*
 * Firebase Cloud Messaging service that turns incoming push messages into notifications and keeps
 * the push token stored on the device and on the server. Each message with a notification body
 * becomes a notification that opens HomeActivity, and an "invite" action adds its room_id to the
 * launch extras. A new token is saved in Preferences and, while a Firebase user is signed in, sent
 * with that user's uid through FirebaseRepository.
 */
package com.lantatra.clubok.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import com.lantatra.clubok.R
import com.lantatra.clubok.activity.HomeActivity
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.repository.FirebaseRepository
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PushService : FirebaseMessagingService() {

    private val preferences: Preferences by inject()
    private val firebaseRepository: FirebaseRepository by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val intent =
            Intent(this, HomeActivity::class.java).apply {
                // SINGLE_TOP reuses HomeActivity when it is already on top, so the existing
                // activity receives the intent through onNewIntent and no new instance is created.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                if (message.data.containsKey("action")) {
                    if (message.data["action"] == "invite") {
                        // Only invite messages pass room_id on; other actions just open
                        // HomeActivity with no extras.
                        putExtras(bundleOf("room_id" to message.data["room_id"]))
                    }
                }
            }
        // FLAG_ONE_SHOT lets this PendingIntent fire only once; Android 12 wants it immutable or
        // mutable. Each notification has its own request code, so it keeps its own room's extras.
        val pendingIntent = PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        message.notification?.body?.let {
            createNotification(it, pendingIntent)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        preferences.setPushToken(token)
        if (Firebase.auth.currentUser != null) {
            // The repository call suspends and this callback is not a coroutine, so the call runs
            // on GlobalScope, outside the service's lifetime.
            GlobalScope.launch {
                firebaseRepository.updatePushToken(token, Firebase.auth.currentUser?.uid!!)
            }
        }
    }

    private fun createNotification(message: String, pendingIntent: PendingIntent) {
        // Runs before every notification; creating a channel whose id already exists only updates
        // its name and description.
        createNotificationChannel()
        // Set your notification properties
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(message)
            .setGroup("com.lantatra.clubok.MSG")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setGroupSummary(true)
        val notificationManager = NotificationManagerCompat.from(this)
        // A random id between 1000 and 1000000 lets successive notifications appear side by side
        // instead of replacing each other.
        val notificationId = (1000..1000000).random()
        notificationManager.notify(notificationId, builder.build())
    }

    companion object {
        const val CHANNEL_ID = "channel_id"
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26); older versions use the
        // builder's priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name)
            val descriptionText = "Channel"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system.
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
