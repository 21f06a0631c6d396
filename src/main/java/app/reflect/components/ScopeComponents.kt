/*
 * The components a reflection scope works with: the storage its lazy values are computed under.
 */
package app.reflect.components

import app.reflect.storage.Storage

class ScopeComponents(val storage: Storage = Storage())
