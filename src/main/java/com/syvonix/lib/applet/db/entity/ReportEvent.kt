package com.syvonix.lib.applet.db.entity

/**
 * One event waiting to be reported, unique by id.
 */
data class ReportEvent(val id: String)
