package com.syvonix.lib.applet.security

import org.bouncycastle.crypto.digests.SM3Digest
import java.security.MessageDigest

object SignUtils {

    /**
     * Signs [params] ("name=value" each): they are sorted, joined with "&" and digested with SM3
     * when [cryptType] is "SM", else SHA-256, written as lower-case hex. The secret takes part only
     * as one of the params the caller passes.
     */
    @JvmStatic
    fun sign(secret: String, cryptType: String?, vararg params: String): String {
        val content = params.sorted().joinToString("&").toByteArray(Charsets.UTF_8)
        val digest = if (cryptType == "SM") {
            SM3Digest().run {
                update(content, 0, content.size)
                ByteArray(digestSize).also { doFinal(it, 0) }
            }
        } else {
            MessageDigest.getInstance("SHA-256").digest(content)
        }
        return digest.joinToString("") { "%02x".format(it) }
    }
}
