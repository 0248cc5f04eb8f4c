package com.syvonix.lib.applet.utils

import java.io.File

object PathUtils {

    /**
     * The file:// URL of [file].
     */
    @JvmStatic
    fun toFileUrl(file: File): String = "file://" + file.absolutePath

    /**
     * The whole file as UTF-8 text.
     */
    @JvmStatic
    fun readFileText(file: File): String = file.readText()
}
