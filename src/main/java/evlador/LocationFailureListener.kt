/*
 * On HMS task failure, wakes the waiter in resultRef with false so the waiting side resumes; the
 * exception is dropped.
 */
package evlador

import com.huawei.hmf.tasks.OnFailureListener
import com.onesignal.common.threading.WaiterWithValue
import kotlin.jvm.internal.Ref

class LocationFailureListener(@JvmField val resultRef: Ref.ObjectRef<*>) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        @Suppress("UNCHECKED_CAST")
        (resultRef.element as WaiterWithValue<Boolean>).wake(false)
    }
}
