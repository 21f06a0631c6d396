/*
 * Lists four base directory choices; $ENTRIES is built once from values().
 */
package app.download;

public enum BaseDirectory {
    applicationDocuments,
    temporary,
    applicationSupport,
    applicationLibrary;

    /** Entries of BaseDirectory. */
    private static final qi.a_2 $ENTRIES = oe.a_2.f(values());
}
