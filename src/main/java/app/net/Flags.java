/*
 * Single process-wide switch kept in a static field, false until set.
 */
package app.net;

public class Flags {
    public static boolean enabled;
}
