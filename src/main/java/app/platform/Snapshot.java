/*
 * Platform-level snapshot type extending the base snapshot, adding no members.
 */
package app.platform;

import app.base.SnapshotBase;

public interface Snapshot extends SnapshotBase {
}
