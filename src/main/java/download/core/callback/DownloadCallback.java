package download.core.callback;

import g.b.b.c_2;

/**
 * A file download callback in the onSuccess/onProgress/onError form, for ApkDownloader.
 */
public abstract class DownloadCallback extends c_2 {

    @Override
    public void b() {
        super.b();
        onSuccess();
    }

    @Override
    public void e(long total, long current, long progress) {
        super.e(total, current, progress);
        onProgress(current, total, progress);
    }

    @Override
    public void c(Exception error) {
        super.c(error);
        onError(error);
    }

    /**
     * The file is complete in its folder.
     */
    public void onSuccess() {
    }

    /**
     * current of total bytes are in; progress is the percentage done.
     */
    public void onProgress(long current, long total, long progress) {
    }

    /**
     * The download failed; the error is printed.
     */
    public void onError(Exception error) {
        error.printStackTrace();
    }
}
