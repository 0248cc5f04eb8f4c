/*
 * Immutable width and height pair. Its ordering follows pixel area, while equality needs both
 * sides to match, so 4x3 and 3x4 compare as 0 yet are not equal.
 */
package app.camera.preview;

/**
 * Immutable class for describing width and height dimensions in pixels.
 */
public class Size implements Comparable<Size> {

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth(){
        return width;
    }

    public int getHeight(){
        return height;
    }

    @Override
    public int compareTo(Size another) {
        // Difference of areas: 640x480 against 320x240 gives 307200 - 76800 = 230400, so the
        // larger sorts later.
        return width * height - another.width * another.height;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof Size) {
            final Size size = (Size) obj;
            return width == size.width && height == size.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Swaps the 16-bit halves of width before xor with height, so 4x3 gives 262147 and 3x4
        // gives 196612.
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
