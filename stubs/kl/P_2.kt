// Shrunk name of Retrofit's response.
package kl

typealias P_2 = retrofit2.Response<Any?>
