/*
 * The base snapshot type.
 */
package app.base;

public interface SnapshotBase {
}
