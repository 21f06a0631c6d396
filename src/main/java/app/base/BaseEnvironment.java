/*
 * The base environment that platform environments extend.
 */
package app.base;

public interface BaseEnvironment {
}
