/*
 * Lists four update kinds, from none to status and progress together.
 */
package app.download;

public enum UpdateType {
    none,
    status,
    progress,
    statusAndProgress;

    /** Entries of UpdateType. */
    private static final qi.a_2 $ENTRIES = oe.a_2.f(values());
}
