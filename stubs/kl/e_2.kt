// Shrunk name of Retrofit's call.
package kl

typealias e_2 = retrofit2.Call<Any?>
