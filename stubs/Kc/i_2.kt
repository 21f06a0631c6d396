// Shrunk name of the location kit's router callback: u gets the router's response.
package Kc

import com.huawei.location.router.RouterResponse

fun interface i_2 {
    fun u(response: RouterResponse)
}
