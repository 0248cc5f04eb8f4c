/*
 * Lets a WebView's file inputs take an image from the camera or gallery, or record a video, and
 * returns the chosen Uri to the page. onShowFileChooser stores the page's callback and then either
 * opens a dialog of photo sources or starts video capture. The hosting Activity must forward its
 * onActivityResult here, which completes and clears the pending callback. photoUri is shared
 * state: takePhoto sets it and the gallery and video paths reset it, so a camera result without
 * data can fall back to it.
 */
package app.webview.bridge;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import app.api.PhotoSourceOptions;
import app.ui.picker.BottomSelectDialog;
import app.util.DateUtils2;
import app.util.FileUtils;

import java.io.File;
import com.teltevex.vep.R;

public class FileChooserChromeClient extends WebChromeClient {

    /**
     * Single-Uri callback, answered and cleared alongside uploadCallbacks on every completion
     * path.
     */
    public ValueCallback<Uri> uploadCallback;
    /**
     * Set by onShowFileChooser. Each path nulls it after delivery so the page is not answered
     * twice.
     */
    public ValueCallback<Uri[]> uploadCallbacks;
    public Activity activity;

    public BottomSelectDialog popupWindow;
    public File photoFile;
    public Uri photoUri;

    public FileChooserChromeClient(Activity activity) {
        this.activity = activity;
        initPopupWindow();
    }


    /**
     * 拍照
     */
    public final void takePhoto() {

        // The name comes from a date helper plus .jpg, and the file is created in the picture
        // directory before the camera starts.
        String fileName = DateUtils2.createImageFileName() + ".jpg";
        photoFile = FileUtils.createFile(FileUtils.DirectoryType.PICTURE, fileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT > 23) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            photoUri = FileProvider.getUriForFile(activity, "com.teltevex.vep.fileProvider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        } else {
            photoUri = Uri.fromFile(photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }
        // Request code 8738 equals FILECHOOSER_RESULTCODE, so onActivityResult handles the camera
        // result on the same path.
        activity.startActivityForResult(Intent.createChooser(intent, "拍照"), 8738);

    }


    public final void initPopupWindow() {
        popupWindow = new BottomSelectDialog(activity, PhotoSourceOptions.getPhotoSourceOptions(), R.style.BottomSelectDialogTheme);
        // Code 0 launches the camera and code 1 the gallery. Any other code answers both pending
        // callbacks with null, which releases the page's file input.
        popupWindow.setPopWindowOnItemSelectListener((groupPosition, bean) -> {
            if (bean.getCode() == 0) { //选择拍照
                takePhoto();
            } else if (bean.getCode() == 1) {
                openGallery();
            } else {
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                }
                if (uploadCallbacks != null) {
                    uploadCallbacks.onReceiveValue(null);
                    uploadCallbacks = null;
                }
            }
        });
    }


    private final static int FILECHOOSER_RESULTCODE = 8738;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri[] uris = null;
        Uri result = null;
        // Only the two request codes this class starts are handled, and with no pending callback
        // there is nothing to answer.
        if (requestCode == FILECHOOSER_RESULTCODE || requestCode == REQUEST_SELECT_FILE) {
            if (null == uploadCallback && null == uploadCallbacks) return;
            // Result codes other than OK and CANCELED leave the callbacks pending.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                }
                if (uploadCallbacks != null) {
                    uploadCallbacks.onReceiveValue(null);
                    uploadCallbacks = null;
                }
            } else if (resultCode == Activity.RESULT_OK) {
                if (data == null || data.getData() == null) {
                } else {
                    result = data.getData();
                }
                // 没有返回数据时使用拍照的输出地址
                if (result == null && photoUri != null) {
                    result = photoUri;
                }
                // If there is no returned data and no photoUri, the array holds a single null
                // element rather than being empty.
                uris = new Uri[]{result};
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                }
                if (uploadCallbacks != null) {
                    uploadCallbacks.onReceiveValue(uris);
                    uploadCallbacks = null;
                }
            }
        }
    }


    /**
     * 打开图库
     */
    public final void openGallery() {
        // Cleared so that a gallery result without data is not mistaken for an earlier camera
        // capture.
        photoUri = null;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(i, "Choose"), REQUEST_SELECT_FILE);
    }

    /**
     * 打开视频录制页面
     */
    public final void openVideoCapture() {
        photoUri = null;
        Intent videoCaptureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        videoCaptureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1); // 前置优先 0为后置优先
        videoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/");
        // Quality 1 requests high-quality video. The result comes back under
        // FILECHOOSER_RESULTCODE, as the camera's does.
        videoCaptureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        activity.startActivityForResult(videoCaptureIntent, FILECHOOSER_RESULTCODE);
    }

    private final static int REQUEST_SELECT_FILE = 36865;


    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        uploadCallbacks = valueCallback;
        fileChooserParams.getAcceptTypes();
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        // Only the first accept type decides. A value containing "image" opens the source dialog,
        // and anything else goes straight to video recording.
        if (acceptTypes[0].contains("image")) {
            popupWindow.toggle(0, "请选择");
        } else {  // 录制视频
            openVideoCapture();
        }
        // Returning true tells the WebView that this client will answer the callback itself.
        return true;
    }

    // For Android  > 5.0
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Camera or microphone requests from the page are either granted for all requested
        // resources or denied through a dialog. Dismissing the dialog also denies, so the request
        // never stays open.
        new AlertDialog.Builder(activity)
                .setMessage(request.getOrigin() + " 请求使用摄像头或麦克风")
                .setPositiveButton("允许", (dialog, which) -> request.grant(request.getResources()))
                .setNegativeButton("拒绝", (dialog, which) -> request.deny())
                .setOnCancelListener(dialog -> request.deny())
                .show();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

}
