/*
 * Persists each FinApplet as its own encoded JSON file under /applet, named by its id, with an
 * optional in-memory map in front of the files.
 */
package com.syvonix.lib.applet.filestore

import android.content.Context
import com.syvonix.lib.applet.db.entity.FinApplet

class AppletStore(context: Context, cacheEnabled: Boolean) : MapCachedStore<FinApplet>(context, cacheEnabled) {

    override fun keyOf(entity: FinApplet): String = entity.id

    override fun deserialize(content: String): FinApplet {
        return gson.fromJson(content, FinApplet::class.java)
    }

    override val subDir: String get() = "/applet"

}
