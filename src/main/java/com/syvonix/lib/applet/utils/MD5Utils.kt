package com.syvonix.lib.applet.utils

import java.security.MessageDigest

object MD5Utils {

    /**
     * The MD5 digest of [s] (UTF-8) as 32 lower-case hex digits.
     */
    @JvmStatic
    fun getMD5String(s: String): String =
        MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
