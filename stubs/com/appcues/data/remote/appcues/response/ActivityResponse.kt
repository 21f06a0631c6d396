// Stands in for the experience SDK's activity tracking response.
package com.appcues.data.remote.appcues.response

data class ActivityResponse(val ok: Boolean)
