// Stands in for the location library's file download bean (the server file's access info) and its
// shrunk accept-download check e_2.c.
package com.huawei.location.lite.common.util.filedownload

class DownLoadFileBean(val fileAccessInfo: FileAccessInfo)

class FileAccessInfo(val version: String)

fun interface e_2 {
    fun c(bean: DownLoadFileBean): Boolean
}
