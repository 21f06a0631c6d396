// Shrunk name of the Room multi-instance invalidation client (only named as a TaskRunner owner).
package E4

class d_2
