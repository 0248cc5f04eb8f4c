/*
 * Keeps the ReportEvent list for one API url in a single file under /reportevent/<apiUrl>, with
 * one record per line, and tracks how many records it holds.
 */
package com.syvonix.lib.applet.filestore

import android.content.Context
import com.syvonix.lib.applet.db.entity.ReportEvent

class ReportEventStore(context: Context, val apiUrl: String) :
    ListFileStore<ReportEvent>(context) {

    override fun getKey(entity: ReportEvent): String {
        return entity.id
    }

    override fun toEntity(content: String): ReportEvent? {
        return gson.fromJson(content, ReportEvent::class.java)
    }

    override fun readEntity(id: String): List<ReportEvent>? {
        return readAll(id)
    }

    override fun readAll(id: String): List<ReportEvent>? {
        val entity = super.readAll(id)
        count = entity?.size
        return entity
    }

    /**
     * Null means the count is unknown. readAll and saveAll set it, delete resets it, and append
     * adds one only when it is known, so 3 after a read becomes 4.
     */
    var count: Int? = null

    fun append(entity: ReportEvent) {
        count = count?.plus(1)
        super.appendEntity(entity)
    }

    override val subDir: String
        get() = "/reportevent/$apiUrl"

    override fun delete(id: String) {
        count = null
        super.delete(id)
    }

    override fun saveAll(entity: List<ReportEvent>) {
        count = entity.size
        super.saveAll(entity)
    }
}
