// Stands in for the location kit's update-request call: doExecute handles the router's response, onComplete ends the call with it (kept in result).
package com.huawei.location

import com.huawei.location.router.RouterResponse

open class RequestUpdatesExTaskCall {
    @JvmField var result: RouterResponse? = null

    open fun doExecute(response: RouterResponse) = onComplete(response)

    open fun onComplete(response: RouterResponse) {
        result = response
    }
}
