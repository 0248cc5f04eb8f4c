package com.syvonix.lib.applet.db.entity

/**
 * A domain's certificate record of one organisation, unique by domain.
 */
data class DomainCrt(val domain: String)
