/*
 * Stand-in for the applet runtime's marker of views that host a native input (the runtime is not
 * on this machine).
 */
package com.syvonix.lib.applet.page.components.common

interface InputHost
