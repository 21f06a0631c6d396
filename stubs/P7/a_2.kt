// Shrunk name of the monitoring SDK's context that a write builds its event from (no member read here).
package P7

class a_2
