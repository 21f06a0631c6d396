// Shrunk name of the legacy queue file's entry iterator (head first; only the head can be removed).
package Dg

class K_2(source: L_2) : MutableIterator<ByteArray> by source.iterator()
