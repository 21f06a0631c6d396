// Shrunk name of Sentry's scopes (the hub events go through); no member is called.
package io.sentry

interface g1_2
