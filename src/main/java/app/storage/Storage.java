/*
 * Storage that an environment reads and writes.
 */
package app.storage;

public interface Storage {
}
