// Stand-in for OneSignal's HmsLocationController: com.onesignal:location declares it internal, so code
// outside that library cannot name it. It holds only the last location that a listener hands it.
package com.onesignal.location.internal.controller.impl

import android.location.Location

class HmsLocationController {
    var lastLocation: Location? = null
}
