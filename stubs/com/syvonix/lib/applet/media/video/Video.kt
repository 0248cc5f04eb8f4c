/*
 * Stand-ins for the applet runtime's video player (a player service, its binder interface, the
 * player views and the page's video component). No media player runs on this machine: these keep
 * the ids and views the SDK's video code asks for, so that code can run.
 */
package com.syvonix.lib.applet.media.video

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Binder
import android.os.IBinder
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.media.video.client.PlayerContext
import com.syvonix.lib.applet.pagecore.PageCore

class ImageLoaderConfig(val path: String)

/**
 * One player of the player service.
 */
interface Player {
    fun getType(): Int
    fun getPlayerId(): String
    fun setImageLoaderConfig(config: ImageLoaderConfig)
}

/**
 * The player service as its clients see it.
 */
interface IPlayerService {
    fun asBinder(): IBinder

    /**
     * The player [playerId] of page core [pageCoreId] in applet [appId], made on first request.
     */
    fun obtainNew(appId: String, pageCoreId: Int, playerId: String): Player

    /**
     * The service side: the binder that keeps the players.
     */
    abstract class VideoServiceStub : Binder() {
        abstract fun getPlayer(appId: String, type: Int, playerId: String): Player
    }

    object Stub {
        const val TYPE_VIDEO = 1

        /**
         * The client view of the service's binder; the service runs in this process, so its stub
         * is called directly, with the page core's id in the player key.
         */
        @JvmStatic
        fun asInterface(binder: IBinder?): IPlayerService {
            val stub = binder as VideoServiceStub
            return object : IPlayerService {
                override fun asBinder(): IBinder = stub
                override fun obtainNew(appId: String, pageCoreId: Int, playerId: String): Player =
                    stub.getPlayer(appId, TYPE_VIDEO, "$pageCoreId:$playerId")
            }
        }
    }
}

object VideoCallbackInterface {
    abstract class VideoCallbackStub : Binder() {
        open fun runOnMainThread() {}
    }
}

object VideoController {
    interface PlayerControlsListener {
        fun onControlsToggled(player: com.syvonix.lib.applet.media.video.player.PlayerContext, show: Boolean)
    }
}

/**
 * The full-screen player window.
 */
class PlayerView(activity: Activity) : FrameLayout(activity) {

    data class Key(val pageId: Int, val playerId: String)

    private var current = Key(-1, "")

    fun getContainer(): ViewGroup = this

    fun getCurrentPlayer(): Key = current

    fun setCurrentPlayer(pageId: Int, playerId: String) {
        current = Key(pageId, playerId)
    }
}

object OrientationUtils {
    /**
     * The orientation a player goes full screen in: landscape for a wide video, else portrait.
     */
    @JvmStatic
    fun getOrientation(player: PlayerContext): Int =
        if (player.videoWidth > player.videoHeight) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

/**
 * The page's video component: one container view per player; the bridge calls fail, since no
 * player runs here.
 */
class VideoPlayerContainer(context: Context) : FrameLayout(context) {
    private var pageCore: PageCore? = null
    private val containers = HashMap<String, FrameLayout>()
    var paused = false
        private set

    fun bind(pageCore: PageCore, appConfig: AppConfig) {
        this.pageCore = pageCore
    }

    private fun fail(name: String, callbackId: String?) {
        if (callbackId != null) pageCore?.invokeCallbackHandler(callbackId, apiFailString(name))
    }

    fun insertVideoPlayer(params: String?, callbackId: String?) = fail("insertVideoPlayer", callbackId)
    fun updateVideoPlayer(params: String?, callbackId: String?) = fail("updateVideoPlayer", callbackId)
    fun operateVideoPlayer(params: String?, callbackId: String?) = fail("operateVideoPlayer", callbackId)
    fun removeVideoPlayer(params: String?, callbackId: String?) = fail("removeVideoPlayer", callbackId)

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    /**
     * The view a player's picture goes in, made on first request.
     */
    fun getPlayerContainer(playerId: String): ViewGroup = containers.getOrPut(playerId) {
        FrameLayout(context).also { addView(it) }
    }
}
