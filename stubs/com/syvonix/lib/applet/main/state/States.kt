/*
 * Stand-ins for the applet runtime's container state machine (the runtime is not on this
 * machine): the state interface and the manager that hears of page errors.
 */
package com.syvonix.lib.applet.main.state

import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.pagecore.PageCore

interface FinAppletState {
    fun onContainerCreate()
    fun onContainerStart()
    fun onContainerResume()
    fun onContainerPause()
    fun onContainerStop()
    fun onContainerDestroy()
    fun getName(): String
}

class FinAppletStateManager {
    var lastError: Error? = null
        private set

    fun onPageError(pageCore: PageCore, error: Error) {
        lastError = error
    }
}
