// Stands in for the location kit's status of a response.
package com.huawei.location.router.entity

data class StatusInfo(val statusCode: Int, val errorCode: Int, val errorReason: String)
