/*
 * Abstract DrawStep with a type parameter R; it adds no members.
 */
package com.syvonix.lib.applet.canvas.paint.step

abstract class BaseDrawStep<R> : DrawStep {

}
