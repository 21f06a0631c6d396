// Stands in for a shrunk multi-kind runnable; kind 28 ends a scanner controller's NORMAL-speed scan window.
package com.transistorsoft.locationmanager.location

import scanner.ScannerController

class d_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            28 -> (target as ScannerController).isProcessing = false
        }
    }
}
