package com.syvonix.lib.applet.core.net

import okhttp3.Request

object RequestHeaders {

    /**
     * Adds the SDK's identity headers to [builder]: the SDK key, the device fingerprint and the
     * crypt type; a null value leaves its header out.
     */
    @JvmStatic
    fun addHeaders(builder: Request.Builder, sdkKey: String?, fingerprint: String?, cryptType: String?): Request.Builder {
        sdkKey?.let { builder.header("sdk-key", it) }
        fingerprint?.let { builder.header("sdk-fingerprint", it) }
        cryptType?.let { builder.header("crypt-type", it) }
        return builder
    }
}
