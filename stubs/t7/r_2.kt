// Shrunk name of the image loader's model loader; no member is called.
package t7

interface r_2
