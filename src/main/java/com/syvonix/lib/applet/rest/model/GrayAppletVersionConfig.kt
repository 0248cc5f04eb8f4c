package com.syvonix.lib.applet.rest.model

/**
 * One key/value a gray (canary) version rule is matched against, e.g. "netType" = "wifi".
 */
data class GrayAppletVersionConfig(val key: String, val value: Any)
