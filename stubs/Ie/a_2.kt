// Shrunk name of the time provider over the time-sync library: a is its sync service.
package Ie

class a_2(@JvmField val a: Je.SntpService)
