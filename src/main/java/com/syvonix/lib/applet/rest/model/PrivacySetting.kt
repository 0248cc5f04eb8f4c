package com.syvonix.lib.applet.rest.model

/**
 * An applet's privacy settings, stored under its appId.
 */
data class PrivacySetting(val appId: String)
