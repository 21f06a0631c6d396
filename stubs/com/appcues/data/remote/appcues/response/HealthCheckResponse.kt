// Stands in for the experience SDK's health check response.
package com.appcues.data.remote.appcues.response

data class HealthCheckResponse(val ok: Boolean)
