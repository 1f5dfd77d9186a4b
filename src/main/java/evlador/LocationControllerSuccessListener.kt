package evlador

import com.huawei.hmf.tasks.OnSuccessListener
import com.onesignal.location.internal.controller.impl.HmsLocationController
import kotlin.jvm.internal.Ref

/**
 * Pairs a shared result box with the HmsLocationController it was built with.
 */
class LocationControllerSuccessListener(
    @JvmField val resultRef: Ref.ObjectRef<*>,
    @JvmField val controller: HmsLocationController
) : OnSuccessListener<Any?> {
}
