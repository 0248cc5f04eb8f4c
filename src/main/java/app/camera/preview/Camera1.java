package app.camera.preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

/**
 * The CameraView2 backend on android.hardware.Camera. The preview starts once both the camera is
 * open and the preview surface is ready, whichever comes last.
 */
@SuppressWarnings("deprecation")
public class Camera1 extends CameraView2 {

    public static final int FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * Flash settings by index: 0 off, 1 on, 2 torch, 3 auto, 4 red-eye.
     */
    public static final String[] FLASH_MODES = {
            Camera.Parameters.FLASH_MODE_OFF,
            Camera.Parameters.FLASH_MODE_ON,
            Camera.Parameters.FLASH_MODE_TORCH,
            Camera.Parameters.FLASH_MODE_AUTO,
            Camera.Parameters.FLASH_MODE_RED_EYE
    };

    public Camera camera;
    public int cameraId = -1;
    public final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    public final SizeMap previewSizes = new SizeMap();
    public final SizeMap pictureSizes = new SizeMap();
    /**
     * Face capture wants the user's face, so the front camera is the default.
     */
    public int facing = FACING_FRONT;
    public AspectRatio aspectRatio = Constants.DEFAULT_ASPECT_RATIO;
    public boolean autoFocus = true;
    public int flash = 0;
    public int zoom = 0;
    public boolean previewing;
    public boolean takingPicture;

    public Camera1(CameraCallback callback, PreviewSurface surface) {
        super(callback, surface);
        surface.setCallback(() -> {
            if (camera != null) {
                startPreview();
            }
        });
    }

    @Override
    public boolean isReady() {
        return camera != null;
    }

    /**
     * A change while open reopens the camera on the new side.
     */
    @Override
    public void setFacing(int facing) {
        if (this.facing == facing) {
            return;
        }
        this.facing = facing;
        if (isReady()) {
            stop();
            start();
        }
    }

    @Override
    public int getFacing() {
        return facing;
    }

    /**
     * The ratios the open camera can preview in; empty while it is closed.
     */
    @Override
    public Set<AspectRatio> getSupportedAspectRatios() {
        return previewSizes.getRatios();
    }

    /**
     * Returns false for a null ratio or one the open camera does not offer; otherwise the open
     * camera switches to it at once.
     */
    @Override
    public boolean setAspectRatio(AspectRatio ratio) {
        if (ratio == null || (isReady() && previewSizes.getSizes(ratio) == null)) {
            return false;
        }
        aspectRatio = ratio;
        if (isReady()) {
            applyParameters();
        }
        return true;
    }

    @Override
    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public boolean isAutoFocus() {
        return autoFocus;
    }

    @Override
    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        if (isReady()) {
            applyParameters();
        }
    }

    /**
     * Takes an index into FLASH_MODES; a mode the camera lacks leaves its flash as it was.
     */
    @Override
    public void setFlash(int flash) {
        if (flash < 0 || flash >= FLASH_MODES.length) {
            return;
        }
        this.flash = flash;
        if (isReady()) {
            applyParameters();
        }
    }

    /**
     * Clamped to the camera's zoom range when it is applied; ignored by a camera without zoom.
     */
    @Override
    public void setZoom(int zoom) {
        this.zoom = Math.max(0, zoom);
        if (isReady()) {
            applyParameters();
        }
    }

    @Override
    public int getZoom() {
        return zoom;
    }

    /**
     * Opens the first camera facing the wanted side, reads its sizes and starts the preview if the
     * surface is ready. Returns false when there is no such camera or it cannot be opened.
     */
    @Override
    public boolean start() {
        if (camera != null) {
            return true;
        }
        cameraId = -1;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                cameraId = i;
                break;
            }
        }
        if (cameraId == -1) {
            return false;
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            camera = null;
            return false;
        }
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        previewSizes.clear();
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            previewSizes.add(new Size(size.width, size.height));
        }
        pictureSizes.clear();
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            pictureSizes.add(new Size(size.width, size.height));
        }
        if (previewSizes.getSizes(aspectRatio) == null && !previewSizes.isEmpty()) {
            aspectRatio = previewSizes.getRatios().iterator().next();
        }
        applyParameters();
        camera.setDisplayOrientation(displayOrientation());
        callback.onReady();
        if (surface.isReady()) {
            startPreview();
        }
        return true;
    }

    /**
     * Hands the surface to the camera and starts previewing.
     */
    public void startPreview() {
        try {
            if (surface.getOutputClass() == SurfaceTexture.class) {
                camera.setPreviewTexture((SurfaceTexture) surface.getSurfaceTexture());
            } else {
                camera.setPreviewDisplay(surface.getSurfaceHolder());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        camera.startPreview();
        previewing = true;
    }

    @Override
    public void stop() {
        if (camera == null) {
            return;
        }
        if (previewing) {
            camera.stopPreview();
            previewing = false;
        }
        camera.release();
        camera = null;
        takingPicture = false;
        callback.onStopped();
    }

    /**
     * One picture at a time: a call while the last one is still being taken is ignored. The
     * preview resumes after the picture unless the camera was stopped meanwhile.
     */
    @Override
    public void takePicture() {
        if (camera == null || takingPicture) {
            return;
        }
        takingPicture = true;
        camera.takePicture(null, null, (data, taken) -> {
            takingPicture = false;
            callback.onPictureTaken(data);
            if (camera != null) {
                camera.startPreview();
            }
        });
    }

    /**
     * Sets the largest preview and picture sizes of the chosen ratio, focus, flash and zoom, each
     * only where the camera supports it.
     */
    public void applyParameters() {
        Camera.Parameters parameters = camera.getParameters();
        SortedSet<Size> previews = previewSizes.getSizes(aspectRatio);
        if (previews != null) {
            parameters.setPreviewSize(previews.last().getWidth(), previews.last().getHeight());
        }
        SortedSet<Size> pictures = pictureSizes.getSizes(aspectRatio);
        if (pictures != null) {
            parameters.setPictureSize(pictures.last().getWidth(), pictures.last().getHeight());
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        String focusMode = autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_FIXED;
        if (focusModes != null && focusModes.contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(FLASH_MODES[flash])) {
            parameters.setFlashMode(FLASH_MODES[flash]);
        }
        if (parameters.isZoomSupported()) {
            parameters.setZoom(Math.min(zoom, parameters.getMaxZoom()));
        }
        camera.setParameters(parameters);
    }

    /**
     * The preview rotation for the current screen rotation and the sensor's mounting, as the
     * platform documents it; the front camera's preview is mirrored, so its angle runs the other
     * way.
     */
    public int displayOrientation() {
        int degrees = 0;
        WindowManager windowManager = (WindowManager) getView().getContext().getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        surface.setDisplayOrientation(degrees);
        if (cameraInfo.facing == FACING_FRONT) {
            return (360 - (cameraInfo.orientation + degrees) % 360) % 360;
        }
        return (cameraInfo.orientation - degrees + 360) % 360;
    }
}
