/*
 * Base for stores that keep each entity as one file under the app's files directory, encoded
 * through the SDK core client's license service before writing and decoded after reading.
 * Subclasses give the sub directory, the key of an entity and how to parse its JSON. save builds
 * the path from that key, creates any missing folders and file, then writes. readEntity, listAll
 * and clearAll reach the files through the same path rule, and the public file operations are
 * synchronized on the store instance.
 */
package com.syvonix.lib.applet.filestore

import android.content.Context
import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.lib.applet.modules.common.getGSon
import com.syvonix.lib.applet.utils.StorageUtil
import com.google.gson.Gson
import java.io.File

/**
 * Used to cache data to file,
 * [File Structure]
 * /%root dir name%/store%sub dir%/%id% e.g. /xxx/store/applet/xxx
 */
abstract class FileStore<T>(
    val context: Context
) {

    abstract val subDir: String

    val gson: Gson = getGSon()

    /**
     * Built on first use, so StorageUtil is asked for the root dir name only when a path is first
     * needed.
     */
    private val rootLazy = lazy { "/${StorageUtil.getRootDirName()}/store" }

    private val root by rootLazy

    @Synchronized
    open fun save(entity: T) {
        val key = keyOf(entity)
        val file = getFile(key)
        ensureFile(file)
        file.writeText(encrypt(serialize(entity)))
    }

    @Synchronized
    open fun readEntity(id: String): T? {
        if (id.isEmpty()) {
            return null
        }
        val file = getFile(id)
        return if (!file.exists()) {
            null
        } else {
            deserialize(decrypt(file.readText()))
        }
    }

    @Synchronized
    open fun listAll(): List<T>? {
        val file = File(context.filesDir, "$root$subDir")
        if (!file.isDirectory) {
            return null
        }
        // Each file name is used as the id, so every file in the sub directory is parsed, and null
        // results are dropped.
        return file.listFiles()?.mapNotNull {
            readEntity(it.name)
        }
    }

    @Synchronized
    open fun clearAll() {
        val file = File(context.filesDir, "$root$subDir")
        if (!file.isDirectory) {
            return
        }
        file.listFiles()?.forEach {
            delete(it.name)
        }
    }

    @Synchronized
    open fun delete(id: String) {
        val f = getFile(id)
        if (f.exists()) {
            f.delete()
        }
    }

    private fun subPath(id: String): String = subDir + "/" + id

    open fun serialize(entity: T): String = gson.toJson(entity)

    abstract fun deserialize(content: String): T

    /**
     * For subDir "/applet" and id "a1", this resolves to filesDir/<root dir name>/store/applet/a1.
     */
    fun getFile(id: String): File {
        val r = subPath(id)
        return File(context.filesDir, "$root/$r")
    }

    fun ensureFile(file: File) {
        val parent = file.parentFile
        if (parent?.exists() != true) {
            file.parentFile?.mkdirs()
        }
        if (!file.exists()) {
            file.createNewFile()
        }
    }

    @Synchronized
    fun decrypt(content: String): String {
        return FinoChatSDKCoreClient.getInstance().finoLicenseService().decodeSMContent(content, content.length)
    }

    @Synchronized
    fun encrypt(content: String): String {
        return FinoChatSDKCoreClient.getInstance().finoLicenseService().encodeSMContent(content, content.length)
    }

    abstract fun keyOf(entity: T): String

}
