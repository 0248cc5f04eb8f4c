/*
 * Keeps one in-memory copy of the whole list held by a ListFileStore when cacheEnabled is true;
 * the copy is filled on the first read, replaced on each saveAll and dropped on delete.
 */
package com.syvonix.lib.applet.filestore

import android.content.Context

abstract class CachedStore<T>(context: Context, cacheEnabled: Boolean = true) :
    ListFileStore<T>(context) {

    var cache: List<T>? = null

    val cacheEnabled: Boolean = cacheEnabled

    override fun delete(id: String) {
        cache = null
        super.delete(id)
    }

    override fun readEntity(id: String): List<T>? {
        return readAll(id)
    }

    override fun readAll(id: String): List<T>? {
        return if (cacheEnabled) {
            // A missing file gives null, and the null is stored as the cache, so the next read
            // goes to the disk again.
            cache ?: super.readAll(id).also { cache = it }
        } else {
            super.readAll(id)
        }
    }

    override fun saveAll(entity: List<T>) {
        if (cacheEnabled) {
            cache = entity
        }
        super.saveAll(entity)
    }
}
