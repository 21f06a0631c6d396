/*
 * The remote service's settings that FeatureDependencies injects: the one config.AppConfig.
 */
package app.config

typealias AppConfig = config.AppConfig
