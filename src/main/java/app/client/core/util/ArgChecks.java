package app.client.core.util;

/**
 * Argument checks that fail fast with a clear message.
 */
public class ArgChecks {

    /**
     * Throws NullPointerException when value is null.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("argument must not be null");
        }
    }

    /**
     * Throws IllegalArgumentException unless containerId is a view id (greater than 0).
     */
    public static void checkContainerId(int containerId) {
        if (containerId <= 0) {
            throw new IllegalArgumentException("container id must be a view id, got " + containerId);
        }
    }
}
