// The padding of a sticky header's content.
package sticky

class StickyPadding(var top: Float)
