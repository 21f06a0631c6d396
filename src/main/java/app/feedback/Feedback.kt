/*
 * The overlay's feedback channel, handed to its injector (nothing is sent through it yet).
 */
package app.feedback

class Feedback
