// Shrunk multi-kind holder; built around its owner, it keeps the paging hint flows for prepend (b) and append (c).
package com.google.firebase.messaging

import paginghints.HintFlow

class B_2(@JvmField val a: Any?) {
    @JvmField val b: Any = HintFlow()
    @JvmField val c: Any = HintFlow()
}
