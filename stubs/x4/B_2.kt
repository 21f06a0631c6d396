// Shrunk name of the message screens' host, joined to app.message.viewmodel.MessagesViewModel.
package x4

typealias B_2 = app.message.viewmodel.MessagesViewModel
