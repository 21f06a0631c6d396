// Shrunk name of the item type that BackgroundDownloader.manage walks through.
package g5

interface F_2
