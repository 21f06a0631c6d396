/*
 * The bridge to the in-app experience SDK: holds the SDK instance whose calls the bridge's
 * handlers (showExperience) make.
 */
package app.bridge2

import com.appcues.Appcues

class SdkBridge(val implementation: Appcues)
