// Shrunk name of Retrofit's call callback.
package kl

typealias h_2 = retrofit2.Callback<Any?>
