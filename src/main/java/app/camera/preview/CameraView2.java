/*
 * Abstract camera front end: a subclass drives the camera and reports readiness, captured picture
 * bytes and stopping through CameraCallback, while the PreviewSurface supplies the view the
 * preview is drawn into. Facing, aspect ratio, autofocus, flash and zoom are left to subclasses,
 * and start and stop bracket a session in which takePicture hands its result to onPictureTaken.
 */
package app.camera.preview;

import android.view.View;

import java.util.Set;

public abstract class CameraView2 {
    public interface CameraCallback {
        void onReady();
        void onPictureTaken(byte[] data);
        void onStopped();
    }

    public final CameraCallback callback;
    public final PreviewSurface surface;

    public CameraView2(CameraCallback callback, PreviewSurface surface) {
        this.callback = callback;
        this.surface = surface;
    }

    /**
     * Delegates to the surface, so the surface given to the constructor must not be null.
     */
    public View getView() {
        return surface.getView();
    }

    /**
     * 是否已准备好
     */
    public abstract boolean isReady();

    public abstract void setFacing(int facing);

    public abstract int getFacing();

    public abstract Set<AspectRatio> getSupportedAspectRatios();

    public abstract boolean setAspectRatio(AspectRatio ratio);

    public abstract AspectRatio getAspectRatio();

    /**
     * 是否自动对焦
     */
    public abstract boolean isAutoFocus();

    /**
     * 设置是否自动对焦
     */
    public abstract void setAutoFocus(boolean autoFocus);

    /**
     * 设置闪光灯
     */
    public abstract void setFlash(int flash);

    public abstract void setZoom(int zoom);
    public abstract int getZoom();

    /**
     * 开始
     */
    public abstract boolean start();

    /**
     * 停止
     */
    public abstract void stop();


    /**
     * 拍照
     */
    public abstract void takePicture();
}
