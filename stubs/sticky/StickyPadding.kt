// The padding of a sticky header's content.
package sticky

class StickyPadding(val top: Float)
