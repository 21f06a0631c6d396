// Stands in for the messenger SDK's app config.
package io.intercom.android.sdk.identity

class AppConfig
