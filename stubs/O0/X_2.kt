// Shrunk name of a Compose runtime class that MultiCaseLambda's composer constructor takes and ignores (no member called).
package O0

class X_2
