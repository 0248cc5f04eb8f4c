package com.syvonix.lib.applet.client

import android.app.Application
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig

/**
 * The SDK's entry: the host application it was started with, and the host's applet handler.
 */
object FinAppClient {

    /**
     * Null until the host starts the SDK.
     */
    @JvmStatic
    var application: Application? = null

    /**
     * The host's hooks; until the host sets its own, no host gray rules are added.
     */
    @JvmStatic
    var appletHandler: IAppletHandler = object : IAppletHandler {}

    /**
     * What the host app adds to the SDK.
     */
    interface IAppletHandler {

        /**
         * The host's own key/values for the gray (canary) version rules of [appId]; null adds none.
         */
        fun getGrayAppletVersionConfigs(appId: String): List<GrayAppletVersionConfig>? = null
    }
}
