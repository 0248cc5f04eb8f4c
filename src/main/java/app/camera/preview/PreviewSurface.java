/*
 * Base for a preview target that stores its last known size and one ready callback. Subclasses
 * supply the Surface, the view and the output class, and override getSurfaceHolder or
 * getSurfaceTexture when they have one, since both return null here. notifySurfaceReady forwards
 * to the callback, so setCallback must come first.
 */
package app.camera.preview;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

public abstract class PreviewSurface {
    public interface SurfaceCallback {
        void onSurfaceReady();
    }

    public SurfaceCallback callback;
    public int width;
    public int height;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setCallback(SurfaceCallback callback) {
        this.callback = callback;
    }

    public abstract Class getOutputClass();
    public abstract void setDisplayOrientation(int displayOrientation);
    public abstract Surface getSurface();
    public abstract boolean isReady();
    public abstract View getView();

    public SurfaceHolder getSurfaceHolder() { return null; }
    public Object getSurfaceTexture() { return null; }

    /**
     * Empty hook: setSize does not call it.
     */
    public void onSizeChanged(int width, int height) {
    }

    public void notifySurfaceReady() {
        callback.onSurfaceReady();
    }
}
