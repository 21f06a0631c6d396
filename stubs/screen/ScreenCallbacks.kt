// Stand-in for an entry screen's callbacks (no member is called).
package screen

interface ScreenCallbacks
