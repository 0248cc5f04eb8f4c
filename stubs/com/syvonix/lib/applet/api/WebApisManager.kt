/*
 * Stand-in for the applet runtime's web API manager (the native APIs an applet's JS calls through
 * the bridge). The runtime is not on this machine; the page core only hands this on.
 */
package com.syvonix.lib.applet.api

class WebApisManager
