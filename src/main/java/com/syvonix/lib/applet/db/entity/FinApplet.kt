package com.syvonix.lib.applet.db.entity

/**
 * The record of one applet the SDK knows, stored under its id.
 */
data class FinApplet(val id: String)
