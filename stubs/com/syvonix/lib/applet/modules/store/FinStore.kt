/*
 * Stand-in for the applet runtime's store: one applet server the host app configured, with the
 * licence config the licence service hands out for it. No runtime and no licence service are on
 * this machine: the licence service grants none (see FinoChatSDKCoreClient), so there is no
 * licence config and nothing gated on it (the common APM report) runs.
 */
package com.syvonix.lib.applet.modules.store

class FinStore(private val config: Config) {

    /**
     * The server settings the host app gave.
     */
    class Config(val apiServer: String, val sdkKey: String?, val fingerprint: String?, val cryptType: String?)

    class LicenseConfig(val config: Options?) {
        class Options(val openCommonAPM: Boolean?, val commonAPMUrl: String?)
    }

    /**
     * The licence config of the store; null: no licence is held.
     */
    class CommonConfigHolder(val licenseConfig: LicenseConfig?) {

        /**
         * Reports go out only under a licence config.
         */
        fun canReport(): Boolean = licenseConfig != null
    }

    private val commonConfigHolder = CommonConfigHolder(null)

    fun getConfig(): Config = config

    fun getCommonConfigHolder(): CommonConfigHolder = commonConfigHolder
}
