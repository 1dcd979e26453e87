package com.bravivo.app.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat

import com.bravivo.app.MainActivity
import com.bravivo.app.network.ApiClient
import com.bravivo.app.network.SessionManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Лёгкая реализация PUSH: фоновая корутина, которая раз в 4 секунды дёргает
 * mobile_api.php?act=dialogs и шлёт local notification при появлении нового
 * непрочитанного сообщения. С закрытым приложением работает, пока процесс жив.
 */
object PushWatcher {

    private var job: Job? = null
    private val notified = mutableSetOf<String>()

    fun start(ctx: Context, api: ApiClient, session: SessionManager) {
        if (job?.isActive == true) return
        val app = ctx.applicationContext
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val channel = NotificationChannel("nb_msg_v2", "Сообщения BOARD.EXAMPLE", NotificationManager.IMPORTANCE_HIGH).apply {
            enableVibration(true)
            vibrationPattern = longArrayOf(0L, 250L, 150L, 250L)
            setSound(soundUri, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
        }
        nm.createNotificationChannel(channel)

        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        job = scope.launch {
            while (isActive) {
                if (session.token.isNotEmpty()) {
                    val r = runCatching { api.get("mobile_api.php?act=dialogs") }.getOrNull()
                    if (r != null) {
                        val arr = r.optJSONArray("dialogs")
                        if (arr != null) {
                            for (i in 0 until arr.length()) {
                                val d = arr.getJSONObject(i)
                                val unread = d.optInt("unread", 0)
                                // One notification per dialog and last message time
                                val key = d.optString("key") + "_" + d.optLong("last_time")
                                if (unread > 0 && notified.add(key)) {
                                    showPush(app, nm,
                                        d.optString("peer_id"),
                                        d.optString("peer_login"),
                                        d.optString("ad_id"),
                                        d.optString("last_text")
                                    )
                                }
                            }
                        }
                    }
                }
                delay(4000)
            }
        }
    }

    private fun showPush(ctx: Context, nm: NotificationManager, peerId: String, peerLogin: String, adId: String, text: String) {
        val intent = Intent(ctx, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("open_chat_peer", peerId)
            putExtra("open_chat_login", peerLogin)
            putExtra("open_chat_ad", adId)
        }
        val pi = PendingIntent.getActivity(
            ctx,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        @Suppress("DEPRECATION")
        val n = NotificationCompat.Builder(ctx, "nb_msg_v2")
            .setSmallIcon(android.R.drawable.ic_dialog_email)
            .setContentTitle("Новое сообщение: $peerLogin")
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setAutoCancel(true)
            .setContentIntent(pi)
            .setDefaults(Notification.DEFAULT_ALL)
            .build()
        nm.notify(System.currentTimeMillis().toInt(), n)
    }
}
