/*
 * Stand-in for the applet runtime's app service: the JS engine that runs an applet's logic layer.
 * No JS engine is on this machine, so the service never becomes ready and the page core keeps its
 * route event until it would be.
 */
package com.syvonix.lib.applet.service

open class AppService {
    open fun isReady(): Boolean = false
}
