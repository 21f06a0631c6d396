// Stands in for the location kit's router response: a JSON body and its status.
package com.huawei.location.router

import com.huawei.location.router.entity.StatusInfo

class RouterResponse(val json: String, val statusInfo: StatusInfo)
