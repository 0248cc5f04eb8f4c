package app.camera.preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

/**
 * A PreviewSurface on a TextureView. The surface counts as ready once the view's texture is
 * available, and the callback (when set) is told each time it becomes available.
 */
public class TexturePreview extends PreviewSurface {

    public final TextureView textureView;
    public int displayOrientation;

    public TexturePreview(Context context) {
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                setSize(width, height);
                if (callback != null) {
                    notifySurfaceReady();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                setSize(width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                setSize(0, 0);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    @Override
    public Class getOutputClass() {
        return SurfaceTexture.class;
    }

    /**
     * Keeps the display rotation (0, 90, 180 or 270). Camera1 turns the preview itself through
     * Camera.setDisplayOrientation, so the view needs no transform of its own.
     */
    @Override
    public void setDisplayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
    }

    @Override
    public Surface getSurface() {
        return new Surface(textureView.getSurfaceTexture());
    }

    @Override
    public Object getSurfaceTexture() {
        return textureView.getSurfaceTexture();
    }

    @Override
    public boolean isReady() {
        return textureView.getSurfaceTexture() != null;
    }

    @Override
    public View getView() {
        return textureView;
    }
}
