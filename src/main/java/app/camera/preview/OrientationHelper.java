/*
 * Tracks display rotation and reports it in degrees to a subclass through onOrientationChanged.
 * enable stores the display, starts the sensor listener and pushes the current rotation at once.
 * After that, each sensor event rereads the display rotation and calls setOrientation only when
 * the Surface rotation constant differs from the last one seen. disable stops the listener and
 * drops the display, so any event still delivered is ignored.
 */
package app.camera.preview;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;

public abstract class OrientationHelper {
    /**
     * Maps the four Surface rotation constants to 0, 90, 180 and 270 degrees.
     */
    public static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    public final OrientationEventListener listener;
    public Display display;
    public int orientation = 0;

    static {
        ORIENTATIONS.put(Surface.ROTATION_0, 0);
        ORIENTATIONS.put(Surface.ROTATION_90, 90);
        ORIENTATIONS.put(Surface.ROTATION_180, 180);
        ORIENTATIONS.put(Surface.ROTATION_270, 270);
    }

    public OrientationHelper(Context context) {
        listener = new OrientationEventListener(context) {

            // Starts at -1, which matches no rotation constant, so the first rotation read counts
            // as a change.
            public int lastRotation = -1;

            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                }
                // A null display means disable has run or enable has not, so the event is dropped.
                if (display != null) {
                    int rotation = display.getRotation();
                    if (lastRotation != rotation) {
                        lastRotation = rotation;
                        OrientationHelper.this.setOrientation(ORIENTATIONS.get(rotation));
                    }
                }
            }
        };
    }

    public void enable(Display display) {
        this.display = display;
        listener.enable();
        // Reports the rotation immediately, so the subclass gets a value before the first sensor
        // event.
        setOrientation(ORIENTATIONS.get(display.getRotation()));
    }

    /**
     * Stores the degrees before calling the hook, so getOrientation already returns the new value
     * inside onOrientationChanged.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        onOrientationChanged(orientation);
    }

    public int getOrientation() {
        return orientation;
    }

    public void disable() {
        listener.disable();
        display = null;
    }

    public abstract void onOrientationChanged(int orientation);
}
