package com.syvonix.lib.applet.rest.model

import com.syvonix.lib.applet.modules.report.model.CommonReportRecord
import java.util.UUID

/**
 * The body of a common APM report: the record, when it was made, a random id for the request, and
 * the signature over both.
 */
class CommonReportReq(val record: CommonReportRecord) {

    val timestamp: Long = System.currentTimeMillis()

    val uuid: String = UUID.randomUUID().toString()

    var sign: String = ""
}
