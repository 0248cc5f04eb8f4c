/*
 * Downloads an update APK into the app's external Downloads/Apk folder, shows progress in a shared
 * static dialog, and launches the package installer when the file is present. showProgressDialog
 * must run before downloadApk, because the download callbacks call the dialog from
 * getProgressDialog without a null check. Each callback checks isActivityInvalid before touching
 * the dialog, and showToast reports failures.
 */
package app.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.update.dialog.UpdateProgressDialog;
import app.update.net.ApkDownloader;
import app.update.net.NetworkUtils;

import com.teltevex.versioncomponent.R;

import g.b.b.c_2;

import java.io.File;

public class AppUpdater {

    public static UpdateProgressDialog progressDialog;

    public static UpdateProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * 检查文件是否存在
     */
    public static boolean isFileExists(String fileName) {
        return checkFileExists(fileName);
    }


    /**
     * 下载apk
     *
     * @param downUrl 下载url
     */
    public static void downloadApk(final Activity activity, String downUrl) {
        // The file name comes from a string resource formatted with the package name, and filePath
        // joins it to the directory the downloader is given.
        String fileName = activity.getString(R.string.download_apkname, activity.getPackageName());
        String dirDownload = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/Apk";
        final String filePath = dirDownload + "/" + fileName;
        ApkDownloader.download(downUrl, dirDownload, fileName, new c_2() {
            @Override
            public void b() {
                // The file is checked on disk. If it is present the installer starts, otherwise a
                // toast says it is missing, and in both cases the dialog is dismissed while the
                // activity is alive.
                super.b();
                if (isFileExists(filePath)) {
                    installApk(activity, filePath);
                    if (!isActivityInvalid(activity))
                        getProgressDialog().dismiss();
                } else {
                    showToast(activity, "安装包不存在");
                    if (!isActivityInvalid(activity))
                        getProgressDialog().dismiss();
                }
            }

            @Override
            public void e(long total, long current, long progress) {
                super.e(total, current, progress);
                if (isActivityInvalid(activity))
                    return;
                getProgressDialog().setProgress((int) progress);
            }

            @Override
            public void c(Exception e) {
                super.c(e);
                if (!isActivityInvalid(activity))
                    getProgressDialog().dismiss();
                // The toast shows a network message when no network is up, and otherwise the
                // exception's own message.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    showToast(activity, "网络中断，请您检查网络");
                } else {
                    showToast(activity, e.getMessage());
                }

            }
        });
    }

    public static boolean checkFileExists(String name) {
        try {
            File f = new File(name);
            // Any exception, such as the NullPointerException from new File(null), counts as the
            // file not existing.
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    public static void installApk(Activity activity, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7.0 on, a FileProvider content Uri with the .versionProvider authority and
        // a read grant is used; older versions get a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//适配安卓7.0
            Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".versionProvider", new File(filePath));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        }
        activity.startActivityForResult(intent, 10020);
    }

    public static boolean isActivityInvalid(Activity activity) {
        // isDestroyed exists only from API 17, so older versions rely on isFinishing alone.
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed());
    }

    public static void showProgressDialog(final Activity activity) {
        // A dialog that is already showing is kept, so repeated calls never stack a second one.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new UpdateProgressDialog(activity);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The first back press shows a toast and is consumed, so back cannot close the
                // dialog; every other key returns false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    showToast(activity, "正在更新");
                    return true;
                }
                return false;
            }
        });
        progressDialog.show();
    }

    public static void showToast(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }


}
