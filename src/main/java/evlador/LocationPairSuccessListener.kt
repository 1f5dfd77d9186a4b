/*
 * Copies a successful HMS location result into locationRef, then wakes the plain Waiter held in
 * waiterRef.
 */
package evlador

import com.huawei.hmf.tasks.OnSuccessListener
import com.onesignal.common.threading.Waiter
import kotlin.jvm.internal.Ref

class LocationPairSuccessListener(
    @JvmField val waiterRef: Ref.ObjectRef<*>,
    @JvmField val locationRef: Ref.ObjectRef<*>
) : OnSuccessListener<Any?> {
    override fun onSuccess(location: Any?) {
        // A null result leaves locationRef unchanged, yet the waiter is still woken.
        if (location != null) {
            @Suppress("UNCHECKED_CAST")
            (locationRef as Ref.ObjectRef<Any?>).element = location
        }
        (waiterRef.element as Waiter).wake()
    }
}
