// Stands in for the experience SDK's experience content response.
package com.appcues.data.remote.appcues.response.experience

data class ExperienceResponse(val id: String, val name: String?)
