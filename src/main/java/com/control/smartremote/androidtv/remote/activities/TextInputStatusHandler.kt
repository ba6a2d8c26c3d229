/*
 * Status listener subscribed in onDeviceReady for the connected device's text input; both
 * callbacks have no effect, so status reports and errors arrive and are ignored.
 */
package com.control.smartremote.androidtv.remote.activities

import com.pelvilia.core.TextInputStatusInfo
import com.pelvilia.service.capability.TextInputControl
import com.pelvilia.service.command.ServiceCommandError

class TextInputStatusHandler : TextInputControl.TextInputStatusListener {

    override fun onSuccess(`object`: TextInputStatusInfo?) {
        val textInputStatusInfo = `object`

        "onSuccess: $textInputStatusInfo"
    }

    override fun onError(error: ServiceCommandError?) {

    }

}
