package app.camera.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera preview widget a screen lays out (the face capture page binds one): it shows the
 * preview of a Camera1 backend and tells the callbacks added to it when the camera opens, closes
 * and takes a picture.
 */
public class CameraView extends FrameLayout {

    /**
     * Receives the camera's events on the main thread; each method does nothing unless overridden.
     */
    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    public final List<Callback> callbacks = new ArrayList<>();
    public final CameraView2 camera;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TexturePreview preview = new TexturePreview(context);
        addView(preview.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        camera = new Camera1(new CameraView2.CameraCallback() {
            @Override
            public void onReady() {
                for (Callback callback : new ArrayList<>(callbacks)) {
                    callback.onCameraOpened(CameraView.this);
                }
            }

            @Override
            public void onPictureTaken(byte[] data) {
                for (Callback callback : new ArrayList<>(callbacks)) {
                    callback.onPictureTaken(CameraView.this, data);
                }
            }

            @Override
            public void onStopped() {
                for (Callback callback : new ArrayList<>(callbacks)) {
                    callback.onCameraClosed(CameraView.this);
                }
            }
        }, preview);
    }

    /**
     * Adds a listener; the same one added twice is told twice.
     */
    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    /**
     * Opens the camera and starts the preview. Returns false when the device has no camera of
     * the wanted facing or it cannot be opened (for example without the camera permission).
     */
    public boolean start() {
        return camera.start();
    }

    /**
     * Stops the preview and releases the camera; does nothing when it is not open.
     */
    public void stop() {
        camera.stop();
    }

    /**
     * Takes one picture; the JPEG bytes reach Callback.onPictureTaken. Ignored while the camera is
     * not open.
     */
    public void takePicture() {
        camera.takePicture();
    }
}
