/*
 * The outcome of a service call: Success with its value or Failure with its error.
 */
package app.core

class Success(val value: Any?)

class Failure(val error: Any?)
