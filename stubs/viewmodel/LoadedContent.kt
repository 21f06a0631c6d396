// Stand-in for a list screen's content once its items are loaded.
package viewmodel

data object LoadedContent
