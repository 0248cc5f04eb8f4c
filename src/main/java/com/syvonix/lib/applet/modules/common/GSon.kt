package com.syvonix.lib.applet.modules.common

import com.google.gson.Gson

/**
 * The SDK's shared Gson, the same instance as getGSon().
 */
val gSon: Gson
    get() = getGSon()
