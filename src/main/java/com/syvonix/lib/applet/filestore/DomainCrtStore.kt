/*
 * Holds the DomainCrt records for one organization as a cached list in a single file under
 * /domaincrt/<organId>, where add replaces any record with the same domain.
 */
package com.syvonix.lib.applet.filestore

import android.content.Context
import com.syvonix.lib.applet.db.entity.DomainCrt

class DomainCrtStore(context: Context, val organId: String): CachedStore<DomainCrt>(context) {
    override fun getKey(entity: DomainCrt) = entity.domain

    override val subDir: String get() = "/domaincrt/${organId}"

    override fun toEntity(content: String): DomainCrt? {
        return gson.fromJson(content, DomainCrt::class.java)
    }
}
