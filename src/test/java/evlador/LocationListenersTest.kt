/*
 * Calls the Huawei task callbacks of three location listeners directly and checks what each passes
 * on. A success with a location wakes the value waiter with true and hands the location to the
 * controller, and a null one wakes it with false. The pair listener stores what it gets in its ref
 * and wakes a plain waiter, and a failure wakes with false.
 */
package evlador

import android.location.Location
import com.onesignal.common.threading.Waiter
import com.onesignal.common.threading.WaiterWithValue
import com.onesignal.location.internal.controller.impl.HmsLocationController
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class LocationListenersTest {
    private val location = Location("hms")
    /**
     * The listener constructors take this ref box rather than the waiter itself.
     */
    private val result = Ref.ObjectRef<WaiterWithValue<Boolean>>().apply { element = WaiterWithValue() }

    /**
     * The 5000 ms timeout turns a listener that never wakes into a TimeoutCancellationException
     * instead of a hung test.
     */
    private fun <T> woken(wait: suspend () -> T) = runBlocking { withTimeout(5000) { wait() } }

    @Test
    fun controllerListenerHandsOnTheLocation() {
        val controller = HmsLocationController()
        val listener = LocationControllerSuccessListener(result, controller)
        listener.onSuccess(null)
        assertEquals(false, woken { result.element.waitForWake() })
        assertNull(controller.lastLocation)
        listener.onSuccess(location)
        assertEquals(true, woken { result.element.waitForWake() })
        assertSame(location, controller.lastLocation)
    }

    @Test
    fun pairListenerStoresTheLocation() {
        val waiterRef = Ref.ObjectRef<Waiter>().apply { element = Waiter() }
        val locationRef = Ref.ObjectRef<Location?>()
        val listener = LocationPairSuccessListener(waiterRef, locationRef)
        listener.onSuccess(null)
        // Only the wake is checked, since a plain Waiter carries no value.
        woken { waiterRef.element.waitForWake() }
        assertNull(locationRef.element)
        listener.onSuccess(location)
        woken { waiterRef.element.waitForWake() }
        assertSame(location, locationRef.element)
    }

    @Test
    fun failureListenerWakesWithFalse() {
        LocationFailureListener(result).onFailure(Exception("no location"))
        assertEquals(false, woken { result.element.waitForWake() })
    }
}
