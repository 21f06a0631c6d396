/*
 * The scope that an environment is read in.
 */
package app.base;

public interface EnvironmentScope {
}
