// Shrunk name of the monitoring SDK's event batch writer (a data writer writes through it; no member called here).
package S7

interface b_2
