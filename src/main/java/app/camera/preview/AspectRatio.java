package app.camera.preview;

/**
 * A width to height ratio kept in lowest terms, so 640x480 and 4:3 are the same ratio. Used as a
 * key of SizeMap and as the preview ratio of a CameraView2.
 */
public class AspectRatio {

    public final int x;
    public final int y;

    public AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns the ratio x:y reduced by their greatest common divisor. Both must be positive.
     */
    public static AspectRatio of(int x, int y) {
        int gcd = gcd(x, y);
        return new AspectRatio(x / gcd, y / gcd);
    }

    /**
     * Whether a size has this ratio once reduced; 1280x960 matches 4:3, 960x1280 does not.
     */
    public boolean matches(Size size) {
        int gcd = gcd(size.getWidth(), size.getHeight());
        return x == size.getWidth() / gcd && y == size.getHeight() / gcd;
    }

    public static int gcd(int a, int b) {
        while (b != 0) {
            int c = a % b;
            a = b;
            b = c;
        }
        return a;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AspectRatio)) {
            return false;
        }
        AspectRatio other = (AspectRatio) obj;
        return x == other.x && y == other.y;
    }

    @Override
    public int hashCode() {
        return 31 * x + y;
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }
}
