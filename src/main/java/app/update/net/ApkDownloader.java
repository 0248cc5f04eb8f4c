/*
 * Hands the URL, target directory, file name and callback to a request chain started from g.b.a.
 */
package app.update.net;

import g.b.b.c_2;
import g.b.g.d_2;

/**
 * 下载接口
 */
public class ApkDownloader {

    /**
     * 下载接口
     */
    public static void download(String url, String dirDownload, String fileName, c_2 callback) {
        d_2 call = g.b.a.f().a();
        call.url(url);
        call.e(dirDownload).a(fileName).b().c(true).d(callback);
    }
}
