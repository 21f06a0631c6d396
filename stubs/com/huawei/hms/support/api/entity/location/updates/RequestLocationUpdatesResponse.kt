// Stands in for the location kit's answer to an update request; it carries no fields here.
package com.huawei.hms.support.api.entity.location.updates

class RequestLocationUpdatesResponse
