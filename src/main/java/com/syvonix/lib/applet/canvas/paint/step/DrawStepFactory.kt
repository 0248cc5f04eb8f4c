/*
 * Builds a Step from a command name and its JSON argument array.
 */
package com.syvonix.lib.applet.canvas.paint.step

import org.json.JSONArray

interface DrawStepFactory {

    fun createStep(name: String, params: JSONArray): Step

}
