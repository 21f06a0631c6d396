// Stand-in for the in-app experience SDK's permission-request activity (started with EXTRA_PERMISSION).
package com.appcues.ui

import android.app.Activity

class RequestPermissionActivity : Activity()
