/*
 * Process-wide holder that builds each store on first request and hands back the same instance
 * afterwards. It keeps one DomainCrtStore per organization id and one ReportEventStore per API
 * url.
 */
package com.syvonix.lib.applet.filestore

import android.app.Application

class StoreManager private constructor(private val application: Application, private val cacheEnabled: Boolean) {

    private val appletStoreLazy = lazy { AppletStore(application, cacheEnabled) }
    /**
     * This store is always built with the cache off, whatever the value of cacheEnabled.
     */
    private val usedAppletStoreLazy = lazy { UsedAppletStore(application, false) }
    private val renderingCacheStoreLazy = lazy {RenderingCacheStore(application) }
    private val privacySettingStoreLazy = lazy { PrivacySettingStore(application) }
    private val domainStores: MutableMap<String, DomainCrtStore> = LinkedHashMap()
    private val apiStores: MutableMap<String, ReportEventStore> = LinkedHashMap()

    fun getAppletStore(): AppletStore {
        return appletStoreLazy.value
    }

    fun getUsedAppletStore(): UsedAppletStore {
        return usedAppletStoreLazy.value
    }

    fun getRenderingCacheStore(): RenderingCacheStore {
        return renderingCacheStoreLazy.value
    }

    fun getPrivacySettingStore(): PrivacySettingStore {
        return privacySettingStoreLazy.value
    }

    fun getDomainStore(organId: String): DomainCrtStore {
        return synchronized(domainStores) { domainStores.getOrPut(organId) { DomainCrtStore(application, organId) } }
    }

    fun getApiStore(apiUrl: String): ReportEventStore {
        // The scheme is stripped so the http and https forms of one url share a store, and the
        // rest of the url, slashes included, becomes the folder path under /reportevent.
        val urlKey = apiUrl.removePrefix("https://").removePrefix("http://")
        return synchronized(apiStores) { apiStores.getOrPut(urlKey) { ReportEventStore(application, urlKey) } }
    }

    companion object {
        // Writes to this property are visible to all threads.
        @Volatile
        private var instance: StoreManager? = null

        /**
         * Only the first call's application and cacheEnabled are used; later calls return the
         * existing instance and ignore their arguments.
         */
        fun getInstance(application: Application, cacheEnabled: Boolean = true): StoreManager =
            instance
                ?: synchronized(this) {
                    instance ?: StoreManager(application, cacheEnabled).also {
                        instance = it
                    }
                }
    }
}
