/*
 * Persists each RenderingCache as its own encoded file under /renderingcache, named by its id,
 * with no in-memory cache, so every read goes to the disk.
 */
package com.syvonix.lib.applet.filestore

import android.content.Context
import com.syvonix.lib.applet.db.entity.RenderingCache

class RenderingCacheStore(context: Context) : FileStore<RenderingCache>(context) {

    override fun keyOf(entity: RenderingCache): String = entity.id

    override fun deserialize(content: String): RenderingCache {
        return gson.fromJson(content, RenderingCache::class.java)
    }

    override val subDir: String
        get() = "/renderingcache"

}
