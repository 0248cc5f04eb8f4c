/*
 * Keeps one process-wide fullscreen state for video players. Entering records which page core and
 * player went fullscreen, moves that player's context into a shared full-window PlayerView,
 * rotates the activity and notifies the page view and registered callbacks. Exiting reverses this
 * by moving the context back into the container its page core supplies. The pending info doubles
 * as the fullscreen flag, so exitFullscreen does nothing unless enterFullscreen ran first. Page
 * cores must be registered with addPageCore so the return container can be found, and the activity
 * must be a FinAppHomeActivity.
 */
package com.syvonix.lib.applet.media.video.server

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.util.SparseArray
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.extensions.utils.CollectionUtils
import com.syvonix.lib.applet.extensions.utils.ContextUtils
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.video.OrientationUtils
import com.syvonix.lib.applet.pagecore.PageCore
import com.syvonix.lib.applet.media.video.PlayerView
import java.util.LinkedList

object FullscreenManager {
    /**
     * Non-null exactly while a player is fullscreen; isFullscreen and matchesPending read it, and
     * exitFullscreen clears it.
     */
    private var pendingInfo: PendingFullscreenInfo? = null
    /**
     * Orientation restored on exit; it stays portrait until the first enterFullscreen records the
     * activity's real one.
     */
    private var savedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    /**
     * Page cores by id, used on exit to look up the container a player returns to.
     */
    private val pageCores = SparseArray<PageCore>()
    private val callbacks = LinkedList<FullscreenCallback>()

    /**
     * Looks for the player window by its fixed id inside the activity's content frame and adds a
     * full-size one only when it is missing, so later calls return the same view layered over the
     * page content.
     */
    private fun ensurePlayerView(activity: Activity): PlayerView {
        val decorView = activity.findViewById<FrameLayout>(android.R.id.content)!!
        var playerView = decorView.findViewById<PlayerView>(R.id.fin_applet_player_window)
        if (playerView == null) {
            playerView = PlayerView(activity)
            playerView.id = R.id.fin_applet_player_window
            decorView.addView(playerView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        return playerView
    }

    fun getPlayerView(activity: Activity): PlayerView {
        return ensurePlayerView(activity)
    }

    fun removePageCore(vpc: PageCore) {
        pageCores.remove(vpc.getPageCoreId())
    }

    /**
     * State is recorded at once, while the visible switch runs in the obtainPlayerContext
     * callback, which can run later if the player service is not yet connected;
     * createPlayerContext must already have run for this app, page core and player, or
     * obtainPlayerContext throws.
     */
    fun enterFullscreen(activity: Activity, pageCoreId: Int, playerId: String, orientation: Int) {
        // Re-entering for the player that is already fullscreen skips this step, so
        // savedOrientation keeps the orientation from before the first entry, not the landscape
        // one that entry set: portrait, enter with 90, enter again with 90, exit restores
        // portrait.
        if (!matchesPending(pageCoreId, playerId)) {
            savedOrientation = activity.requestedOrientation
        }
        val oldOrientation = activity.requestedOrientation
        val oldSystemUiVisibility = activity.window.decorView.systemUiVisibility
        // Display cutout mode exists from API 28; older versions record 0.
        val cutoutMode: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.window.attributes.layoutInDisplayCutoutMode
        } else {
            0
        }
        pendingInfo =
            PendingFullscreenInfo(
                pageCoreId,
                playerId,
                true,
                oldOrientation,
                oldSystemUiVisibility,
                cutoutMode
            )
        PlayerServiceManager.obtainPlayerContext(ContextUtils.currentAppId(activity), pageCoreId, playerId) {
            val playerView = ensurePlayerView(activity)
            // -1 lets OrientationUtils decide, 90 and -90 pick a landscape side
            val actualOrientation = when (orientation) {
                -1 -> {
                    OrientationUtils.getOrientation(it)
                }
                -90 -> {
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }
                90 -> {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                else -> {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
            activity.requestedOrientation = actualOrientation
            // Moving the context into the shared window's container is what shows playback
            // fullscreen; exit attaches it back to the page's own container.
            it.attachTo(playerView.getContainer())
            val pageView = (activity as FinAppHomeActivity).finAppletContainer
                .getCurrentPageView()
            // Posted rather than called directly, so the page view handles the change in a later
            // pass of its message queue.
            pageView?.post {
                pageView.onFullscreenChanged(true, true)
            }
            // Callbacks receive the orientation just applied to the activity, not the raw degree
            // code passed in.
            CollectionUtils.forEachItem(callbacks) {
                it.onFullscreenChanged(
                    pageCoreId,
                    playerId,
                    true,
                    (activity as FinAppHomeActivity).requestedOrientation
                )
            }
        }
    }

    /**
     * Removing a callback that was never added changes nothing.
     */
    fun removeCallback(callback: FullscreenCallback) {
        if (callbacks.contains(callback)) {
            callbacks.remove(callback)
        }
    }

    /**
     * Does nothing unless a fullscreen is pending. State is cleared first, so isFullscreen is
     * already false while listeners run. It then restores savedOrientation, returns the player to
     * its page core's container and notifies the page view and callbacks, passing orientation 0 to
     * the callbacks.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun exitFullscreen(activity: Activity) {
        val info = pendingInfo
        if (info != null) {
            pendingInfo = null
            info.setPendingFullscreen(false)
            val playerView = ensurePlayerView(activity)
            // The context to move back is found from what the shared window currently plays, while
            // the target container comes from the recorded page core and player ids.
            val key = playerView.getCurrentPlayer()
            activity.requestedOrientation = savedOrientation
            PlayerServiceManager.findPlayerContext(
                ContextUtils.currentAppId(activity),
                key.pageId,
                key.playerId
            )?.let {
                // Needs the page core registered through addPageCore under the recorded id.
                val pageCore = pageCores[info.getPageCoreId()]
                val config = pageCore.getPlayerContainer(info.getPlayerId())
                it.attachTo(config)
                it.setFullscreen(false)
            }
            val pageView = (activity as FinAppHomeActivity).finAppletContainer
                .getCurrentPageView()
            pageView?.post {
                pageView.onFullscreenChanged(false, false)
            }
            CollectionUtils.forEachItem(callbacks) {
                it.onFullscreenChanged(
                    info.getPageCoreId(), info.getPlayerId(), false, 0
                )
            }
        }
    }

    fun isFullscreen(): Boolean {
        return pendingInfo != null
    }

    /**
     * True only while fullscreen and when both the page core id and the player id match the
     * recorded entry.
     */
    fun matchesPending(pageCoreId: Int, playerId: String): Boolean {
        return isFullscreen() &&
                pendingInfo?.getPageCoreId() == pageCoreId &&
                pendingInfo?.getPlayerId() == playerId
    }

    /**
     * A page core whose id is already present replaces the earlier one.
     */
    fun addPageCore(vpc: PageCore) {
        pageCores.put(vpc.getPageCoreId(), vpc)
    }

    /**
     * Callbacks equal to one already held are ignored, so each is notified once per change, in the
     * order added.
     */
    fun addCallback(callback: FullscreenCallback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    /**
     * Snapshot taken on entry: which page core and player went fullscreen and the window state at
     * that moment; the pending flag is set false on exit.
     */
    private data class PendingFullscreenInfo(
        private val pageCoreId: Int,
        private val playerId: String,
        private var pendingFullscreen: Boolean,
        val oldOrientation: Int,
        val oldSystemUiVisibility: Int,
        val cutoutMode: Int
    ) {
        fun getPageCoreId(): Int {
            return pageCoreId
        }

        fun getPlayerId(): String {
            return playerId
        }

        fun setPendingFullscreen(pendingFullscreen: Boolean) {
            this.pendingFullscreen = pendingFullscreen
        }

        override fun toString(): String {
            return "PendingFullscreenInfo(pageId=$pageCoreId, playerId=$playerId, pendingFullscreen=$pendingFullscreen, oldOrientationIfNeedRotate=$oldOrientation, oldSystemUiVisibility=$oldSystemUiVisibility, cutoutMode=$cutoutMode)"
        }
    }

    /**
     * Notified after each enter and after each exit; on exit the orientation passed is 0.
     */
    interface FullscreenCallback {
        fun onFullscreenChanged(
            pageCoreId: Int,
            playerId: String,
            isFullscreen: Boolean,
            orientation: Int
        )
    }
}
