// Stands in for a list tuned for few elements; a plain ArrayList does its work.
package lists

typealias SmallList<E> = java.util.ArrayList<E>
