// Stands in for the experience SDK's qualification response: the experiences the user qualifies for.
package com.appcues.data.remote.appcues.response

import com.appcues.data.remote.appcues.response.experience.ExperienceResponse

data class QualifyResponse(val experiences: List<ExperienceResponse>)
