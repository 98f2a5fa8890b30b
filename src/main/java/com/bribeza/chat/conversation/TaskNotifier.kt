/*
 * Posts one auto-cancelling notification on its own channel, creating that channel first on
 * Android O and later, where channels are required.
 */
package com.bribeza.chat.conversation

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

/** Tells the user that an AI-art picture is ready, as a notification. */
object TaskNotifier {
    private const val CHANNEL_ID = "ai_art_task"
    /**
     * A fixed id, so a second call replaces the notification already shown instead of adding
     * another.
     */
    private const val NOTIFICATION_ID = 12001

    fun notifyFinished(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists adds no second one, so this can run on every
            // call.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "AI art", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_menu_gallery)
            .setContentTitle("Your picture is ready")
            .setAutoCancel(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }
}
