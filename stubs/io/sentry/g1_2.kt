// Shrunk name of the crash reporter's scopes, joined to io.sentry.IScopes.
package io.sentry

typealias g1_2 = IScopes
