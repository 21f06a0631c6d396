/*
 * A screen's host: its scaffold is a composable that places the content it is given.
 */
package screens

class ScreenHost(val scaffold: W0.c_2)
