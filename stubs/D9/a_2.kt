// Shrunk exception class thrown by a when with no matching branch; kind tells the site.
package D9

class a_2(kind: Int) : IllegalStateException("no branch matched ($kind)")
