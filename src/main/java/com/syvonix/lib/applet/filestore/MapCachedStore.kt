/*
 * Puts a synchronized map from id to entity in front of the per-file store when cacheEnabled is
 * true. Reads fill the map on a miss, save writes to it before the file, and delete and clearAll
 * remove entries before removing files.
 */
package com.syvonix.lib.applet.filestore

import android.content.Context
import java.util.Collections

abstract class MapCachedStore<T>(context: Context, cacheEnabled: Boolean = true): FileStore<T>(context) {

    private val cache = Collections.synchronizedMap(HashMap<String, T>())

    /**
     * 1. read through [readEntity] when [fromFile] is false;
     * 2. read the file and put the result into the cache when [fromFile] is true;
     */
    @Synchronized
    fun load(id: String, fromFile: Boolean): T? {
        return if (fromFile) {
            super.readEntity(id)?.also {
                cache[id] = it
            }
        } else {
            readEntity(id)
        }
    }

    @Synchronized
    override fun save(entity: T) {
        if (cacheEnabled) {
            cache[keyOf(entity)] = entity
        }
        super.save(entity)
    }

    @Synchronized
    override fun readEntity(id: String): T? {
        return if (!cacheEnabled) {
            super.readEntity(id)
        } else {
            var r: T? = cache[id]
            if (r == null) {
                // Ids with no file are not cached, so every lookup of them reaches the disk.
                r = super.readEntity(id)
                if (r == null) {
                    return null
                } else {
                    cache[id] = r
                }
            }
            r
        }
    }

    @Synchronized
    override fun clearAll() {
        cache.clear()
        // The base clearAll calls delete for each file, and that call also goes through the
        // override here.
        super.clearAll()
    }

    @Synchronized
    override fun delete(id: String) {
        cache.remove(id)
        super.delete(id)
    }

    val cacheEnabled: Boolean = cacheEnabled
}
