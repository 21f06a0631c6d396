// Shrunk name of the time-sync library's device clock, kept with a cached sync; no member is called.
package io.sentry.hints

interface i_2
