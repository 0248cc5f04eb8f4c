package com.syvonix.lib.applet.api

import org.json.JSONObject

/**
 * The result of a successful API call: {"errMsg": "<name>:ok"}.
 */
fun apiOk(name: String): JSONObject = JSONObject().put("errMsg", "$name:ok")

fun apiOkString(name: String): String = apiOk(name).toString()

/**
 * The result of a failed API call: {"errMsg": "<name>:fail"}.
 */
fun apiFailString(name: String): String = JSONObject().put("errMsg", "$name:fail").toString()
