/*
 * Stand-in for the sibling chat SDK's client (com.syvonix.finochat.sdkcore), which no registry
 * serves. Its licence service grants no licence here: no licence config is held, so the SDK keys
 * are empty and whatever the applet SDK gates on them stays off. The record codec the file stores
 * need is real: SM4 (BouncyCastle) in CBC mode with PKCS7 padding and a fresh IV each time, written
 * as hex on one line.
 */
package com.syvonix.finochat.sdkcore.client

import org.bouncycastle.crypto.digests.SM3Digest
import org.bouncycastle.crypto.engines.SM4Engine
import org.bouncycastle.crypto.modes.CBCBlockCipher
import org.bouncycastle.crypto.paddings.PKCS7Padding
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV
import org.bouncycastle.util.encoders.Hex
import java.security.SecureRandom

class FinoChatSDKCoreClient private constructor() {

    private val licenseService = FinoLicenseService()

    fun finoLicenseService(): FinoLicenseService = licenseService

    companion object {
        private val client by lazy { FinoChatSDKCoreClient() }

        @JvmStatic
        fun getInstance(): FinoChatSDKCoreClient = client
    }
}

class FinoLicenseService internal constructor() {

    /**
     * The SDK key and secret of the licence; empty: no licence is held.
     */
    val sdkKey: Map<String, String> = emptyMap()

    /**
     * The same for the SM crypt type; empty: no licence is held.
     */
    val sdkKeyBySMx: Map<String, String> = emptyMap()

    /**
     * The record-file key: the first 16 bytes of the SM3 digest of the file format's name. It
     * encodes stored records only and unlocks nothing.
     */
    private val recordKey: ByteArray = SM3Digest().run {
        val label = "com.syvonix.lib.applet.filestore".toByteArray(Charsets.UTF_8)
        update(label, 0, label.size)
        ByteArray(digestSize).also { doFinal(it, 0) }.copyOf(16)
    }

    private val random = SecureRandom()

    /**
     * Encodes the first [length] characters of [content] (UTF-8) as hex of IV + SM4-CBC
     * ciphertext; the result holds no line break.
     */
    fun encodeSMContent(content: String, length: Int): String {
        val plain = content.substring(0, length.coerceIn(0, content.length)).toByteArray(Charsets.UTF_8)
        val iv = ByteArray(16).also { random.nextBytes(it) }
        val out = run(true, iv, plain)
        return Hex.toHexString(iv + out)
    }

    /**
     * Decodes what [encodeSMContent] wrote (its first [length] characters); content that isn't
     * such a record decodes to "".
     */
    fun decodeSMContent(content: String, length: Int): String {
        return try {
            val bytes = Hex.decode(content.substring(0, length.coerceIn(0, content.length)).trim())
            if (bytes.size < 32) return ""
            String(run(false, bytes.copyOfRange(0, 16), bytes.copyOfRange(16, bytes.size)), Charsets.UTF_8)
        } catch (e: Exception) {
            ""
        }
    }

    private fun run(encrypt: Boolean, iv: ByteArray, input: ByteArray): ByteArray {
        val cipher = PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(SM4Engine()), PKCS7Padding())
        cipher.init(encrypt, ParametersWithIV(KeyParameter(recordKey), iv))
        val out = ByteArray(cipher.getOutputSize(input.size))
        val n = cipher.processBytes(input, 0, input.size, out, 0)
        val total = n + cipher.doFinal(out, n)
        return out.copyOf(total)
    }
}
