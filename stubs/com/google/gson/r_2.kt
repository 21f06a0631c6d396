// Shrunk name of Gson's JsonObject.
package com.google.gson

typealias r_2 = JsonObject
