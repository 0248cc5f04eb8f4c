/*
 * Launches a scan activity that carries a ScanCodeModel, and offers a static QR decode from an
 * image Uri. The activity and fragment come from the model, and the launch goes through the
 * fragment when one is set.
 */
package app.gesture;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.renvivik.ScanCodeModel;

import app.gesture.util.QrImageParser;

public class ScanCodeHelper {
    public final Activity activity;
    public final Fragment fragment;
    public final ScanCodeModel model;

    public ScanCodeHelper(ScanCodeModel model) {
        this.activity = model.mActivity;
        this.fragment = model.mFragment;
        this.model = model;
    }

    public static ScanCodeModel createModel(Activity activity) {
        return new ScanCodeModel(activity);
    }

    /**
     * 解析二维码
     *
     * @param activity 上下文
     * @param uri      二维码图片地址
     */
    public static String parseQrCode(Activity activity, Uri uri) {
        return QrImageParser.parseFromUri(activity, uri);
    }

    public void startScanActivity(Class<?> clazz) {
        // The fragment branch delivers the result, with request code 1, to the fragment. Both
        // branches use activity as the Intent context, so it must be non-null.
        if (fragment != null) {
            Intent intent = new Intent(activity, clazz);
            intent.putExtra("model", model);
            fragment.startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(activity, clazz);
            intent.putExtra("model", model);
            activity.startActivityForResult(intent, 1);
        }
    }
}
