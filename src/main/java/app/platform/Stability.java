/*
 * Enumerates three stability levels; declaration order fixes each constant's ordinal.
 */
package app.platform;

public enum Stability {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE
}
