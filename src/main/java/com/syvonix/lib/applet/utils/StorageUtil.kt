package com.syvonix.lib.applet.utils

import android.content.Context
import java.io.File

/**
 * Where the SDK keeps its files: everything lies under filesDir/<root dir name>/.
 */
object StorageUtil {

    private const val ROOT_DIR_NAME = "finapplet"

    /**
     * The name of the SDK's folder under filesDir.
     */
    @JvmStatic
    fun getRootDirName(): String = ROOT_DIR_NAME

    /**
     * The folder for images the video player caches.
     */
    @JvmStatic
    fun getImageLoaderPath(context: Context): String =
        File(context.filesDir, "$ROOT_DIR_NAME/imageloader").absolutePath

    /**
     * The folder holding one applet's unpacked package: one per store, framework version and applet.
     */
    @JvmStatic
    fun getMiniAppSourcePath(context: Context, storeName: String, frameworkVersion: String, appId: String): File =
        File(context.filesDir, "$ROOT_DIR_NAME/$storeName/source/$frameworkVersion/$appId")
}
