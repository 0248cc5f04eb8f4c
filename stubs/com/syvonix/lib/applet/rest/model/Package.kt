/*
 * Stand-in for the applet runtime's sub-package record (what the package server serves; not on
 * this machine).
 */
package com.syvonix.lib.applet.rest.model

data class Package(val name: String, val root: String?)
