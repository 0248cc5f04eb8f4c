package com.syvonix.lib.applet.filestore

import android.content.Context
import com.syvonix.lib.applet.db.entity.FinApplet

/**
 * The applets that have been used, one file per applet id under /usedapplet.
 */
class UsedAppletStore(context: Context, cacheEnabled: Boolean) : MapCachedStore<FinApplet>(context, cacheEnabled) {

    override fun keyOf(entity: FinApplet): String = entity.id

    override fun deserialize(content: String): FinApplet {
        return gson.fromJson(content, FinApplet::class.java)
    }

    override val subDir: String get() = "/usedapplet"

}
