package com.syvonix.lib.applet.canvas.paint.step

import com.syvonix.lib.applet.feature.canvas.core.context.action.DrawAction

/**
 * A step of a composite is any parsed action.
 */
typealias Step = DrawAction
