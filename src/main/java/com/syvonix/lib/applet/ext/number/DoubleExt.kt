package com.syvonix.lib.applet.ext.number

object DoubleExt {

    /**
     * [value] unless it is NaN (as JSONArray.optDouble gives for a missing or non-numeric entry),
     * then [default].
     */
    @JvmStatic
    fun orDefault(value: Double, default: Double): Double = if (value.isNaN()) default else value
}
