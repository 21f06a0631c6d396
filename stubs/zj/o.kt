// Shrunk name of the Kotlin reflection internals' deserialized package member scope of one binary class (no members here).
package zj

open class o(@JvmField val a: Ri.b_2) : uj.n by uj.m_2.b
