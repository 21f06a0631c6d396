// Shrunk name of a computation the Kotlin reflection internals run once (the JVM built-ins settings).
package Ji

typealias m_2 = () -> Any?
