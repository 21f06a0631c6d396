// Shrunk name of the monitoring SDK's event that a write reports to its callbacks (no member read here).
package V8

interface a_2
