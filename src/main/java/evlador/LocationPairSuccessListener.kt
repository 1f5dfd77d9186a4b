package evlador

import com.huawei.hmf.tasks.OnSuccessListener
import kotlin.jvm.internal.Ref

/**
 * Carries two separate shared boxes, each exposed as a plain field.
 */
class LocationPairSuccessListener(
    @JvmField val firstRef: Ref.ObjectRef<*>,
    @JvmField val secondRef: Ref.ObjectRef<*>
) : OnSuccessListener<Any?> {
}
