/*
 * The overlay's navigator, handed to its injector and read by its content.
 */
package app.navigation

class Navigator
