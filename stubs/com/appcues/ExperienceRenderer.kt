// Stands in for the experience SDK's renderer: i shows an experience when its content loads.
package com.appcues

import j6.z_2

class ExperienceRenderer(private val load: suspend (String) -> Any?) {
    suspend fun i(experienceId: String, trigger: z_2, metadata: Map<String, Any>): Boolean =
        runCatching { load(experienceId) }.getOrNull() != null
}
