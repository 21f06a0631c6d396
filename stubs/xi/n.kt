// Shrunk name of kotlin.jvm.functions.Function2 (a two-argument function), for Java callers; its result is typed Any so that a Lambda<Any> can be one.
package xi

interface n<in P1, in P2, out R> : Function2<P1, P2, Any>
