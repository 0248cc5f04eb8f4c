/*
 * Stores a whole list of entities in one file named data under the sub directory, with one encoded
 * JSON record per line. Every edit (add, removeById, removeAll, removeIf) loads the list, changes
 * it in memory and rewrites the file through saveAll, treating a missing file as an empty list.
 * appendEntity adds one line without reading the file. getKey decides which records count as the
 * same item.
 */
package com.syvonix.lib.applet.filestore

import android.content.Context
import android.util.Log

abstract class ListFileStore<T>(
    context: Context
) : FileStore<List<T>>(context) {

    abstract fun getKey(entity: T): String

    abstract fun toEntity(content: String): T?

    open fun appendEntity(entity: T) {
        val file = getFile(fileName)
        ensureFile(file)
        val content = gson.toJson(entity)
        val encrypted = encrypt(content)
        file.appendText("$encrypted\n")
    }

    open fun toLine(entity: T): String {
        return gson.toJson(entity)
    }

    open fun readAll(id: String): List<T>? {
        val file = getFile(id)
        if (!file.exists()) {
            return null
        }
        // Blank lines, such as the trailing one that saveAll writes, are skipped, and records that
        // toEntity cannot parse are dropped.
        return file.readLines()
            .filter { it.isNotBlank() }
            .mapNotNull {
                toEntity(decrypt(it))
            }
    }

    val fileName: String = "data"

    override fun keyOf(entity: List<T>): String {
        return fileName
    }

    open fun loadAll(): List<T>? {
        return readAll(fileName)
    }

    open fun clear() {
        delete(fileName)
    }

    fun removeById(id: String) {
        val list = loadAll()?.toMutableList()
            ?: mutableListOf()
        list.removeAll {
            getKey(it) == id
        }
        saveAll(list)
    }

    fun removeAll(entity: List<T>) {
        val list = loadAll()?.toMutableList()
            ?: mutableListOf()
        list.removeAll { item ->
            entity.map { getKey(it) }.contains(getKey(item))
        }
        saveAll(list)
    }

    /**
     * An earlier record with the same key is removed first, so the new one ends up last: for
     * [A(k1), B(k2)], adding A2 with key k1 gives [B, A2].
     */
    fun add(entity: T) {
        val list = loadAll()?.toMutableList()
            ?: mutableListOf()
        list.removeAll {
            getKey(it) == getKey(entity)
        }
        list.add(entity)
        saveAll(list)
    }

    fun removeIf(predicate: (T) -> Boolean) {
        val list = loadAll()?.toMutableList()
            ?: mutableListOf()
        list.removeAll(predicate)
        saveAll(list)
    }

    open fun saveAll(entity: List<T>) {
        val key = keyOf(entity)
        val file = getFile(key)
        ensureFile(file)
        val content = entity.joinToString("\n") {
            val l = toLine(it)
            encrypt(l)
        }
        // An empty list writes only a newline, which readAll reads back as an empty list rather
        // than null.
        file.writeText("$content\n")
        Log.d("FileStore", "save ${file.absolutePath} $content")
    }

    override fun serialize(entity: List<T>): String {
        return entity.joinToString("\n") { gson.toJson(it) }
    }

    override fun deserialize(content: String): List<T> {
        return content.split("\n")
            .filter { it.isNotEmpty() }
            .mapNotNull { toEntity(it) }
    }
}
