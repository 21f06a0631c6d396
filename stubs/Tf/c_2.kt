// Stands in for the notification bundle type (shrunk name) that the restorer takes.
package Tf

class c_2
