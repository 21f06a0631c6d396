// Readable name of the runtime's ComposableLambdaImpl (joined to W0.c_2).
package composable

typealias ComposableContent = W0.c_2
