package com.syvonix.lib.applet.utils

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String property kept in the SDK's preferences under [key]; [default] until one is written.
 */
class PrefDelegate(context: Context, private val key: String, private val default: String) :
    ReadWriteProperty<Any?, String> {

    private val prefs = context.getSharedPreferences("fin_applet_prefs", Context.MODE_PRIVATE)

    override fun getValue(thisRef: Any?, property: KProperty<*>): String = prefs.getString(key, default) ?: default

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
