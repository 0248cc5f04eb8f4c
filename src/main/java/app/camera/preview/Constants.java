/*
 * Shared constant holding a 4:3 aspect ratio named as the default.
 */
package app.camera.preview;

public interface Constants {
    public static final AspectRatio DEFAULT_ASPECT_RATIO = AspectRatio.of(4, 3);
}
