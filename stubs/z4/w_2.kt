// Shrunk name of the paging library's hint holder (paginghints.HintFlow): a the hint last taken, b the flow passing it on.
package z4

typealias w_2 = paginghints.HintFlow
