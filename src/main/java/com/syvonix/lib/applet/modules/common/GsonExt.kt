package com.syvonix.lib.applet.modules.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder

private val gsonInstance: Gson by lazy { GsonBuilder().disableHtmlEscaping().create() }

/**
 * The SDK's shared Gson; HTML characters are written as they are.
 */
fun getGSon(): Gson = gsonInstance
