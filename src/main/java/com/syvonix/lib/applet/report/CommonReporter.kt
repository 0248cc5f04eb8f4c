/*
 * Builds a record of app id and version, device info and the server origin taken from the
 * configured APM URL, and posts it only when its JSON differs from the last report the server
 * accepted. checkAndReport gates on the license config, builds the record and compares it.
 * sendReport signs and enqueues the request, cancelling any call still pending. The shared
 * callback stores the record's JSON in preferences on a 200 reply, and later checks compare
 * against that value.
 */
package com.syvonix.lib.applet.report

import android.app.Application
import android.os.Build
import android.util.Log
import android.webkit.URLUtil
import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.core.net.RequestHeaders
import com.syvonix.lib.applet.security.SignUtils
import com.syvonix.lib.applet.modules.common.DeviceIdProvider
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.report.model.CommonAppInfo
import com.syvonix.lib.applet.modules.report.model.CommonDeviceInfo
import com.syvonix.lib.applet.modules.report.model.CommonReportRecord
import com.syvonix.lib.applet.modules.report.model.EnvInfo
import com.syvonix.lib.applet.modules.store.FinStore
import com.syvonix.lib.applet.rest.model.CommonReportReq
import com.syvonix.lib.applet.utils.AppInfoUtils
import com.syvonix.lib.applet.utils.PrefDelegate
import java.io.IOException
import java.util.concurrent.TimeUnit

class CommonReporter(private val application: Application,
                     finAppConfig: FinAppConfig,
                     private val finStore: FinStore) {

    /**
     * Although lazy, this is first read when lastReportCache below is initialized, so the config
     * is fetched during construction.
     */
    private val finStoreConfig by lazy {
        finStore.getConfig()
    }
    /**
     * The preference key is prefixed with the API server, so each server keeps its own
     * last-reported value.
     */
    private val lastReportCache = PrefDelegate(application, finStoreConfig.apiServer + "_lastCommonReportData", "")
    private var lastCommonReportData by lastReportCache

    private val mediaTypeJson by lazy { MediaType.get("application/json; charset=utf-8") }

    /**
     * Holds only the latest call, so a new report cancels one still in flight.
     */
    private var currentCall: Call? = null

    private val httpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .build()

    fun checkAndReport() {
        val commonConfigHolder = finStore.getCommonConfigHolder()
        // Only an explicit false stops here; a missing license config or flag lets the check
        // continue.
        if (commonConfigHolder.licenseConfig?.config?.openCommonAPM == false) {
            return
        }
        val commonAPMUrl = commonConfigHolder.licenseConfig?.config?.commonAPMUrl
        if (!URLUtil.isNetworkUrl(commonAPMUrl)) {
            return
        }
        if (!commonConfigHolder.canReport()) {
            return
        }
        val commonReportRecord = buildRecord(commonAPMUrl ?: "")
        val newReportData = gSon.toJson(commonReportRecord)
        // Skips the report when the JSON equals what was last accepted, so repeated checks with
        // unchanged info send nothing.
        if (newReportData == lastCommonReportData) {
            // common info没有发生变化
            FinAppTrace.d(TAG, "common info does not change")
            return
        }
        sendReport(commonReportRecord)
    }

    private fun buildRecord(commonAPMUrl: String): CommonReportRecord {
        var url = commonAPMUrl
        if (commonAPMUrl.startsWith("http://")) {
            val subUrl = commonAPMUrl.substringAfter("http://")
            url = "http://${subUrl.substringBefore("/")}"
        } else if (commonAPMUrl.startsWith("https://")) {
            val subUrl = commonAPMUrl.substringAfter("https://")
            url = "https://${subUrl.substringBefore("/")}"
        }
        val appId = AppInfoUtils.getAppId(application) ?: ""
        val versionName = "2.38.5"
        val commonAppInfo = CommonAppInfo(appId, versionName)

        val uuid = DeviceIdProvider(application).getDeviceId()
        val model = Build.MODEL
        val os = "Android"
        val version = Build.VERSION.RELEASE
        val commonDeviceInfo = CommonDeviceInfo(uuid, model, os, version)

        val envInfo = EnvInfo(url)

        return CommonReportRecord(commonAppInfo, commonDeviceInfo, envInfo)
    }

    fun sendReport(commonReportRecord: CommonReportRecord) {
        FinAppTrace.d(TAG, "report commonInfo : $commonReportRecord")
        currentCall?.cancel()
        // fetch key & secret
        val sdkServiceInstance = FinoChatSDKCoreClient.getInstance().finoLicenseService()
        // The "SM" crypt type selects the sdkKeyBySMx map, and any other value selects sdkKey.
        val sdkKey = when (finStoreConfig.cryptType) {
            "SM" -> {
                sdkServiceInstance.sdkKeyBySMx
            }
            else -> {
                sdkServiceInstance.sdkKey
            }
        }
        val key = sdkKey["key"]
        // A missing secret becomes an empty string, which is then used both as the signing secret
        // and inside the signed fields.
        val secret = sdkKey["secret"] ?: ""

        // build request
        val requestBuilder = Request.Builder()
        val builder = RequestHeaders.addHeaders(requestBuilder,
                finStoreConfig.sdkKey, finStoreConfig.fingerprint, finStoreConfig.cryptType)
            .url(commonReportRecord.env_info.domain + "/api/v1/mop/runtime/data-report/apm/common")

        val reportReq = CommonReportReq(commonReportRecord)
        // The signature covers the request's own timestamp and uuid plus the secret.
        reportReq.sign = SignUtils.sign(secret, finStoreConfig.cryptType,
            "timestamp=${reportReq.timestamp}", "uuid=${reportReq.uuid}", "secret=$secret")
        // The record is attached as the tag so that the callback can serialize exactly what was
        // sent.
        val request = builder.post(RequestBody.create(mediaTypeJson, gSon.toJson(reportReq)))
            .tag(commonReportRecord).build()

        currentCall = httpClient.newCall(request)
        currentCall?.enqueue(reportCallback.withRecord(request, commonReportRecord))
    }

    /**
     * A single callback instance serves every request, and withRecord overwrites its stored record
     * on each send.
     */
    private val reportCallback = object : Callback {
        private var reportRecord: CommonReportRecord? = null

        fun withRecord(request: Request, commonReportRecord: CommonReportRecord): Callback {
            this.reportRecord = commonReportRecord
            return this
        }

        // Failures are only logged; the cached data stays unchanged, so the next check tries
        // again.
        override fun onFailure(call: Call, e: IOException) {
            FinAppTrace.e(TAG, "okHttpCallback : ${e.localizedMessage}")
        }

        override fun onResponse(call: Call, response: Response) {
            response.use {
                // A non-200 reply leaves the cache untouched, so the same data is sent again on
                // the next check.
                if (response.code() != 200) {
                    Log.e(TAG, response.toString())
                } else {
                    FinAppTrace.d(TAG, "report succeed")
                    // The tag is serialized with the same gSon used in checkAndReport, so the next
                    // identical record matches and is skipped.
                    lastCommonReportData = gSon.toJson(call.request().tag())
                }
            }
        }
    }

    companion object {
        private const val TAG = "CommonReporter"
    }
}
