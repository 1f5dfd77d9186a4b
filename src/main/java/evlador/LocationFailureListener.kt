package evlador

import com.huawei.hmf.tasks.OnFailureListener
import kotlin.jvm.internal.Ref

class LocationFailureListener(@JvmField val resultRef: Ref.ObjectRef<*>) :
    OnFailureListener {
}
