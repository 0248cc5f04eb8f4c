/*
 * Holds one app's video players and the single foreground notification that controls them.
 * PlayerBinder creates one instance per app id, and obtainPlayer hands out MediaPlayerProxy
 * objects built with a reference to this instance. showNotification makes a player active, posts
 * the notification and registers a receiver that turns button broadcasts into play or pause calls.
 * Calls for any player that is not active are ignored, and removing the last player drops this
 * session from the binder.
 */
package com.syvonix.lib.applet.media.video.server

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.media.video.Player
import java.util.LinkedList

internal class PlaybackNotification(private val binder: PlayerBinder, private val appId: String) {

    companion object {
        private const val ACTION_REMOTE_CONTROL = "com.syvonix.lib.applet.media.video.remote.ACTION_REMOTE_CONTROL"
        /**
         * The action string also serves as the extra key; a missing extra reads as 0, which
         * matches neither code.
         */
        private const val EXTRA_CODE = ACTION_REMOTE_CONTROL
        private const val CODE_PAUSE = 1
        private const val CODE_PLAY = 2
    }

    /**
     * Set only between showNotification and hideNotification; updateNotification does nothing
     * while it is null.
     */
    private var builder: Notification.Builder? = null
    private var activePlayer: MediaPlayerProxy? = null
    private val playerList = LinkedList<Player>()

    private val service = binder.getService()

    // notification
    private val channelId = "Media"
    private val channelName = "Media"
    /**
     * Derived from the app id, so each app's startForeground call replaces only its own
     * notification.
     */
    private val notificationId = appId.hashCode()

    // actions
    private val remoteAction = "$ACTION_REMOTE_CONTROL.$appId"
    /**
     * The action carries the app id, so one app's button broadcasts match only that app's receiver
     * filter.
     */
    private val pauseIntent = Intent(remoteAction).setPackage(service.packageName).putExtra(EXTRA_CODE, CODE_PAUSE)
    private val playIntent = Intent(remoteAction).setPackage(service.packageName).putExtra(EXTRA_CODE, CODE_PLAY)
    /**
     * The request codes differ because intents that differ only in extras count as equal for
     * PendingIntent, and the two would otherwise share one PendingIntent.
     */
    private val pausePendingIntent = PendingIntent.getBroadcast(service,
            100, pauseIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT)
    private val playPendingIntent = PendingIntent.getBroadcast(service,
            101, playIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT)
    private val pauseAction = Notification.Action(
        R.drawable.fin_ic_pause,
        "Pause",
        pausePendingIntent)
    private val playAction = Notification.Action(
        R.drawable.fin_ic_play,
        "Play",
        playPendingIntent)

    // view
    private val remoteViews = RemoteViews(service.packageName, R.layout.fin_applet_video_notification)

    /**
     * The registered flag lets register and unregister be called repeatedly; Android throws when
     * unregistering a receiver that is not registered.
     */
    private inner class BroadcastReceiver : android.content.BroadcastReceiver() {

        private var registered = false

        fun register() {
            if (!registered) {
                service.registerReceiver(this, IntentFilter(remoteAction))
                registered = true
            }
        }

        fun unregister() {
            if (registered) {
                service.unregisterReceiver(this)
                registered = false
            }
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            val player = activePlayer
            // A broadcast that arrives after hideNotification finds activePlayer null and is
            // ignored.
            if (context != null && player != null && intent != null && intent.action != null) {
                if (remoteAction == intent.action) {
                    Log.v("AppPlayerManager", "onReceive CODE=${intent.getIntExtra(EXTRA_CODE, 0)}")
                    when (intent.getIntExtra(EXTRA_CODE, 0)) {
                        CODE_PAUSE -> player.pause()
                        // State 6 resumes playback; any other state starts play, for example after
                        // state 7.
                        CODE_PLAY -> if (player.getCurrentState() == 6) {
                            player.resumePlayback()
                        } else {
                            player.play()
                        }
                    }
                }
            }
        }
    }

    private val receiver = BroadcastReceiver()

    fun getContext(): Context = service

    private fun updateButton(player: MediaPlayerProxy) {
        // States outside 3 to 7 leave the previous icon and click intent unchanged.
        when (player.getCurrentState()) {
            // playing: the button pauses
            4 -> {
                remoteViews.setImageViewResource(R.id.fin_applet_video_action_btn, R.drawable.fin_ic_pause)
                remoteViews.setOnClickPendingIntent(R.id.fin_applet_video_action_btn, pausePendingIntent)
            }
            3, 5, 6, 7 -> {
                remoteViews.setImageViewResource(R.id.fin_applet_video_action_btn, R.drawable.fin_ic_play)
                remoteViews.setOnClickPendingIntent(R.id.fin_applet_video_action_btn, playPendingIntent)
            }
            else -> {
            }
        }
    }

    /**
     * Rebuilds from the shared remoteViews, so the title and cover from showNotification are kept.
     */
    fun updateNotification(player: MediaPlayerProxy) {
        if (player != activePlayer) {
            return
        }
        val builder = builder
        if (builder != null) {
            updateButton(player)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setCustomContentView(remoteViews)
                builder.setStyle(Notification.DecoratedCustomViewStyle())
            } else {
                builder.setContent(remoteViews)
            }
            val notification = builder.build()
            service.startForeground(notificationId, notification)
        }
    }

    /**
     * The null check keeps the first match, because return@forEach only skips to the next element;
     * if nothing matches, a new proxy is appended.
     */
    fun obtainPlayer(type: Int, playerId: String): Player {
        var player: Player? = null
        playerList.forEach {
            if (player == null && it.getType() == type && it.getPlayerId() == playerId) {
                player = it
                return@forEach
            }
        }
        if (player == null) {
            player = MediaPlayerProxy(type, playerId, this@PlaybackNotification)
            playerList.add(player!!)
        }
        return player!!
    }

    /**
     * Takes over the notification even if another player was active; a null title becomes "No
     * title" and a null cover falls back to the app icon.
     */
    fun showNotification(player: MediaPlayerProxy, title: String?, cover: Bitmap?) {
        activePlayer = player
        val packageManager = service.packageManager
        val applicationInfo = packageManager.getApplicationInfo(service.packageName, 0)
        val iconResource = applicationInfo.icon
        val videoTitle = title ?: "No title"
        val videoCover = cover ?: BitmapFactory.decodeResource(service.resources, iconResource)
        // From Android O a channel must exist before posting, so the let creates it before the
        // builder is bound to channelId.
        builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            ).let {
                it.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                val notificationManager =
                    service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(it)
            }
            Notification.Builder(service, channelId)
        } else {
            Notification.Builder(service)
        }
        builder?.setSmallIcon(iconResource)
        remoteViews.setTextViewText(R.id.fin_applet_video_title, videoTitle)
        remoteViews.setImageViewBitmap(R.id.fin_applet_video_cover, videoCover)
        updateButton(player)
        builder?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.setStyle(Notification.DecoratedCustomViewStyle())
                it.setCustomContentView(remoteViews)
            } else {
                it.setContent(remoteViews)
            }
            val notification = it.build()
            service.startForeground(notificationId, notification)
            receiver.register()
        }
    }

    fun hideNotification(player: MediaPlayerProxy) {
        if (player != activePlayer) {
            return
        }
        // Clearing builder and activePlayer turns later updates and broadcasts into no-ops until
        // showNotification runs again.
        service.stopForeground(true)
        receiver.unregister()
        builder = null
        activePlayer = null
    }

    fun removePlayer(player: Player) {
        playerList.remove(player)
        // Once the last player is gone the binder drops this app, so the next getPlayer creates a
        // fresh session.
        if (playerList.isEmpty()) {
            binder.removeApp(appId)
        }
    }
}
