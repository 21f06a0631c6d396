/*
 * An HTTP status a call failed with.
 */
package app.http

data class HttpStatus(val code: Int)
