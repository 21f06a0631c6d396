/*
 * Configuration of the engine that an environment runs.
 */
package app.engine;

public interface EngineConfig {
}
