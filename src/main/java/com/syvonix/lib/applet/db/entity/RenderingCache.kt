package com.syvonix.lib.applet.db.entity

/**
 * A page's initial rendering cache: [data] as the page saved it, stored under [id].
 */
data class RenderingCache(val id: String, val data: String?)
