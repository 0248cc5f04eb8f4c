/*
 * Persists each PrivacySetting as its own encoded file under /privacysetting, keyed by appId, with
 * the map cache on by default.
 */
package com.syvonix.lib.applet.filestore

import android.content.Context
import com.syvonix.lib.applet.rest.model.PrivacySetting

class PrivacySettingStore(context: Context): MapCachedStore<PrivacySetting>(context){

    override fun keyOf(entity: PrivacySetting): String = entity.appId

    override fun deserialize(content: String): PrivacySetting {
        return gson.fromJson(content, PrivacySetting::class.java)
    }

    override val subDir: String get() = "/privacysetting"

}
