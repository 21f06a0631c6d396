/*
 * Extends the base environment and scope with accessors for engine settings, engine config, a
 * Snapshot state and storage.
 */
package app.platform;

import app.base.BaseEnvironment;
import app.base.EnvironmentScope;
import app.engine.EngineConfig;
import app.engine.EngineSettings;
import app.storage.Storage;

public interface Environment extends BaseEnvironment, EnvironmentScope {

    EngineSettings getEngineSettings();
    EngineConfig getEngineConfig();
    Snapshot getState();
    Storage getStorage();
}
