/*
 * What a screen body shows.
 */
package screens

class ScreenModel(val title: String)
