// Shrunk name of the posthog API endpoint (BATCH, SNAPSHOT), joined to the library's enum.
package Dg

typealias i_2 = com.posthog.internal.PostHogApiEndpoint
