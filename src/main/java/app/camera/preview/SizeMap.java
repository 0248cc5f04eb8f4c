/*
 * Groups sizes by aspect ratio, mapping each ratio to a TreeSet ordered by Size area, smallest
 * first.
 */
package app.camera.preview;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * A collection class for managing {@link Size}s of particular {@link AspectRatio}s.
 */
public class SizeMap {

    public final androidx.collection.ArrayMap<AspectRatio, SortedSet<Size>> ratioMap = new androidx.collection.ArrayMap<>();

    public SizeMap() {
    }

    /**
     * Files the size under the first stored ratio that matches it; otherwise it creates a new
     * ratio from its width and height. Returns false only when the size is already present, since
     * within one ratio equal area means equal size.
     */
    public boolean add(Size size) {
        for (AspectRatio ratio : ratioMap.keySet()) {
            if (ratio.matches(size)) {
                final SortedSet<Size> sizes = ratioMap.get(ratio);
                if (sizes.contains(size)) {
                    return false;
                } else {
                    sizes.add(size);
                    return true;
                }
            }
        }
        // Oh, we got a new aspect ratio!
        SortedSet<Size> sizes = new TreeSet<>();
        sizes.add(size);
        // Key is built from the size itself, so 640x480 registers the ratio AspectRatio.of(640,
        // 480).
        ratioMap.put(AspectRatio.of(size.getWidth(), size.getHeight()), sizes);
        return true;
    }

    public void clear() {
        ratioMap.clear();
    }

    public boolean isEmpty() {
        return ratioMap.isEmpty();
    }

    public Set<AspectRatio> getRatios() {
        return ratioMap.keySet();
    }

    /**
     * Returns null for a ratio that was never added or has been removed.
     */
    public SortedSet<Size> getSizes(AspectRatio ratio) {
        return ratioMap.get(ratio);
    }

    public void remove(AspectRatio ratio) {
        ratioMap.remove(ratio);
    }
}
