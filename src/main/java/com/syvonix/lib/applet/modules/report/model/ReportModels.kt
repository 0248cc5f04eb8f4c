package com.syvonix.lib.applet.modules.report.model

/**
 * The app a common APM report is about: its id and the SDK version.
 */
data class CommonAppInfo(val appId: String, val versionName: String)

/**
 * The device a common APM report is about.
 */
data class CommonDeviceInfo(val uuid: String, val model: String, val os: String, val version: String)

/**
 * The server (scheme and host) the report goes to.
 */
data class EnvInfo(val domain: String)

/**
 * One common APM report; the field names are the JSON keys.
 */
data class CommonReportRecord(val app: CommonAppInfo, val device: CommonDeviceInfo, val env_info: EnvInfo)
