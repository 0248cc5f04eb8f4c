/*
 * Binds to PlayerService through the IPlayerService interface and keeps one PlayerContext per app
 * id, page core id and player id. Work that needs the service waits in a queue until the
 * connection arrives; the first queued request triggers the bind and start, and the queue is
 * drained in order on connect. createPlayerContext creates and caches a context,
 * obtainPlayerContext and findPlayerContext read it, and releasePlayerContext removes and releases
 * it. When the service's binder dies, the cache and the connection are dropped, so the next
 * request binds again.
 */
package com.syvonix.lib.applet.media.video.server

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.syvonix.lib.applet.extensions.utils.CollectionUtils
import com.syvonix.lib.applet.extensions.utils.ContextUtils
import com.syvonix.lib.applet.media.video.IPlayerService
import com.syvonix.lib.applet.media.video.ImageLoaderConfig
import com.syvonix.lib.applet.media.video.Player
import com.syvonix.lib.applet.media.video.client.PlayerContext
import com.syvonix.lib.applet.utils.StorageUtil
import java.util.HashMap
import java.util.LinkedList

object PlayerServiceManager {

    /**
     * A wrapper exists as soon as creation starts; the context inside it is filled once the
     * service answers.
     */
    private val players = HashMap<Key, Wrapper>()
    private var player: IPlayerService? = null
    /**
     * Work waiting for the connection, run first in, first out; obtainPlayerContext adds to it as
     * well.
     */
    private val pendingTasks = LinkedList<Runnable>()
    private val connection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val newPlayer = IPlayerService.Stub.asInterface(service)
            // Death of the remote binder triggers deathRecipient.
            newPlayer.asBinder().linkToDeath(deathRecipient, 0)
            // Assigned before the queue is drained because queued tasks read player with !!.
            player = newPlayer
            while (pendingTasks.isNotEmpty()) {
                pendingTasks.poll()?.run()
            }
            pendingTasks.clear()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    private val deathRecipient = object : IBinder.DeathRecipient {
        override fun binderDied() {
            // binderDied runs on a binder thread, so the clearing is posted to the main thread;
            // afterwards isConnected is false and runWithPlayer binds again.
            Handler(Looper.getMainLooper()).post {
                players.clear()
                player = null
            }
        }
    }

    val isConnected: Boolean
        get() = player != null

    private val hasPendingTasks: Boolean
        get() = pendingTasks.isNotEmpty()

    /**
     * Runs onPlayer at once when connected; otherwise it queues it, binding and starting the
     * service with the application context only if the queue was empty, so three requests made
     * before the connection cause a single bind.
     */
    private fun runWithPlayer(context: Context, onPlayer: (IPlayerService) -> Unit) {
        if (isConnected) {
            onPlayer(player!!)
        } else {
            // A non-empty queue means the service is already being bound
            if (!hasPendingTasks) {
                val intent = Intent(context.applicationContext, PlayerService::class.java)
                context.applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                context.applicationContext.startService(intent)
            }
            pendingTasks.add(Runnable { onPlayer(player!!) })
        }
    }

    /**
     * Asks the service for a new player for this app, page core and player id and sets its image
     * loader path before handing it on.
     */
    private fun requestPlayer(
        context: Context,
        pageCoreId: Int,
        playerId: String,
        onGet: (Player) -> Unit
    ) {
        runWithPlayer(context) {
            val newPlayer = it.obtainNew(
                ContextUtils.currentAppId(context),
                pageCoreId,
                playerId
            )
            val config = ImageLoaderConfig(
                StorageUtil.getImageLoaderPath(context)
            )
            newPlayer.setImageLoaderConfig(config)
            onGet(newPlayer)
        }
    }

    data class Key(val appId: String, val pageId: Int, val playerId: String)

    /**
     * release clears the field after releasing, so a second call does nothing.
     */
    data class Wrapper(var player: PlayerContext? = null) {
        fun release() {
            player?.release()
            player = null
        }
    }

    /**
     * The first call for a key stores an empty Wrapper before asking the service. A second call
     * made during that wait finds the placeholder without a context and returns without calling
     * onGet. Later calls get the cached context at once.
     */
    fun createPlayerContext(
        context: Context,
        pageCoreId: Int,
        playerId: String,
        onGet: (PlayerContext) -> Unit
    ) {
        val appId = ContextUtils.currentAppId(context)
        val key = Key(appId, pageCoreId, playerId)
        if (players[key] == null) {
            players[key] = Wrapper()
            requestPlayer(context, pageCoreId, playerId) {
                val playerContext = PlayerContext(context, it)
                players[key]?.player = playerContext
                onGet(playerContext)
            }
        } else {
            players[key]?.player?.let {
                onGet(it)
            }
        }
    }

    /**
     * Throws unless createPlayerContext has run for the key. If the context is not filled yet, the
     * lookup is queued behind createPlayerContext's own task, so it runs after that task has set
     * the wrapper's context.
     */
    fun obtainPlayerContext(
        appId: String,
        pageCoreId: Int,
        playerId: String,
        onGet: (PlayerContext) -> Unit
    ) {
        val key = Key(appId, pageCoreId, playerId)
        val wrapper =
            players[key] ?: throw IllegalStateException("You need call createPlayerContext before obtainPlayerContext")
        if (wrapper.player == null) {
            pendingTasks.add(Runnable {
                findPlayerContext(appId, pageCoreId, playerId)?.let { onGet(it) }
            })
        } else {
            findPlayerContext(appId, pageCoreId, playerId)?.let { onGet(it) }
        }
    }

    /**
     * Returns null for unknown keys and for keys whose context is still being created.
     */
    fun findPlayerContext(
        appId: String,
        pageCoreId: Int,
        playerId: String
    ): PlayerContext? {
        val key = Key(appId, pageCoreId, playerId)
        return players[key]?.player
    }

    /**
     * Unknown keys are ignored; otherwise the entry is removed and its context released, so a
     * later createPlayerContext for the same key builds a new one.
     */
    fun releasePlayerContext(appId: String, pageCoreId: Int, playerId: String) {
        val key = Key(appId, pageCoreId, playerId)
        players.remove(key)
            ?.release()
    }
}
