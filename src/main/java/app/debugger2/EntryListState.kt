/*
 * What the rows of the apps list share: the entry selected when the list was built.
 */
package app.debugger2

import app.model.AppEntry

class EntryListState(val selection: AppEntry?)
