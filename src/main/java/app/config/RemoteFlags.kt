/*
 * Remotely set switches. isEnabled decides whether a new push token is kept in the device state
 * (on) or handed to the push token repository (off).
 */
package app.config

class RemoteFlags(@Volatile var isEnabled: Boolean = false)
