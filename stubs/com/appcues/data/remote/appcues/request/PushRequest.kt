// Stands in for the experience SDK's push request body: the token it is sent with.
package com.appcues.data.remote.appcues.request

data class PushRequest(val token: String)
