/*
 * Handles success of an HMS location task by waking the WaiterWithValue held in resultRef,
 * reporting whether a location arrived.
 */
package evlador

import android.location.Location
import com.huawei.hmf.tasks.OnSuccessListener
import com.onesignal.common.threading.WaiterWithValue
import com.onesignal.location.internal.controller.impl.HmsLocationController
import kotlin.jvm.internal.Ref

class LocationControllerSuccessListener(
    @JvmField val resultRef: Ref.ObjectRef<*>,
    @JvmField val controller: HmsLocationController
) : OnSuccessListener<Any?> {
    override fun onSuccess(location: Any?) {
        @Suppress("UNCHECKED_CAST")
        val waiter = resultRef.element as WaiterWithValue<Boolean>
        if (location == null) {
            waiter.wake(false)
        } else {
            // Stored before wake so the waiting side resumes with lastLocation already set.
            controller.lastLocation = location as Location
            waiter.wake(true)
        }
    }
}
