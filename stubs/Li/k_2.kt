// Shrunk name of app.support.factories.MultiCaseLambda (a target and a kind), until that class joins the build: kind 25 is a
// snapshot observer's notification pass (each scope map hands its invalidated scopes to onChanged, while drains find more).
package Li

class k_2(@JvmField val target: Any, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        check(kind == 25) { "kind $kind" }
        val observer = target as Y0.v_2
        do {
            synchronized(observer.g) {
                if (!observer.c) {
                    observer.c = true
                    try {
                        for (i in 0 until observer.f.c) (observer.f.a[i] as Y0.u_2).let { map -> map.g.forEach(map.a); map.g.clear() }
                    } finally {
                        observer.c = false
                    }
                }
            }
        } while (Y0.v_2.a(observer))
        return Unit
    }
}
