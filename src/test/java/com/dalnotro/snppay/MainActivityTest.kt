/*
 * Checks each method that the activity answers on the channel: which intent it starts, what it
 * puts in it, and how the started app's result becomes the reply to Dart. A RESULT_CANCELED answer
 * comes back as error code "0" in every case tested, and the unhandled methods start nothing and
 * reply not implemented.
 */
package com.dalnotro.snppay

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val opened = Intent(Intent.ACTION_VIEW).putExtra("data", "{\"agent\":\"A1\"}")
    /**
     * setup() runs onCreate, where the stub activity builds the engine and calls
     * configureFlutterEngine, so the channel handler exists before any test sends; JUnit makes a
     * new instance for each test, so every test starts with the opening data still unread.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()

    private fun info(method: String, rdPackage: String) {
        val (intent, answer) = dart(activity, method, null, "RD_SERVICE_INFO" to "<RDService/>")
        assertEquals("in.gov.uidai.rdservice.fp.INFO", intent!!.action)
        assertEquals(rdPackage, intent.`package`)
        assertEquals("<RDService/>", answer)
        // No extras are passed here, so the cancelled result carries no data Intent.
        assertEquals("error 0", dart(activity, method, code = Activity.RESULT_CANCELED).second)
    }

    private fun capture(method: String, rdPackage: String) {
        val (intent, answer) = dart(activity, method, "<PidOptions/>", "PID_DATA" to "<PidData/>")
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", intent!!.action)
        assertEquals(rdPackage, intent.`package`)
        assertEquals("<PidOptions/>", intent.getStringExtra("PID_OPTIONS"))
        assertEquals("<PidData/>", answer)
        assertEquals("error 0", dart(activity, method, "<PidOptions/>", code = Activity.RESULT_CANCELED).second)
    }

    @Test
    fun getDataAnswersTheOpeningDataOnce() {
        assertEquals("{\"agent\":\"A1\"}", dart(activity, "getData").second)
        // A second read gives null, so the opening data is handed out only once for each activity.
        assertNull(dart(activity, "getData").second)
    }

    @Test
    fun sclDeviceInfo() {
        info("getDeviceInfo", "com.scl.rdservice")
        info("getRdServiceInfo", "com.scl.rdservice")
    }

    @Test
    fun sclAuthentication() = capture("getAuthenticationInfo", "com.scl.rdservice")

    @Test
    fun mantra() {
        info("getMantraRdServiceInfo", "com.mantra.rdservice")
        capture("getMantraAuthenticationInfo", "com.mantra.rdservice")
    }

    @Test
    fun startek() {
        info("getStartekRdServiceInfo", "com.acpl.registersdk")
        capture("getStartekAuthenticationInfo", "com.acpl.registersdk")
    }

    @Test
    fun openNsdlApp() {
        val (intent, answer) = dart(activity, "openNsdlApp", "{\"txn\":1}", "assisted_status" to "success")
        assertEquals(ComponentName("protean.assisted.ekyc", "protean.assisted.ekyc.MainActivity"), intent!!.component)
        assertEquals("{\"txn\":1}", intent.getStringExtra("data"))
        assertEquals("success", answer)
        assertEquals("error 0", dart(activity, "openNsdlApp", "{}", code = Activity.RESULT_CANCELED).second)
    }

    @Test
    fun handleUpiPayment() {
        val upi = mapOf("intent_data" to "upi://pay?pa=shop@bank&am=10")
        val (chooser, answer) = dart(activity, "handleUpiPayment", upi, "response" to "Status=SUCCESS")
        // The started intent is a chooser; the UPI view intent sits inside it as EXTRA_INTENT.
        val view = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse("upi://pay?pa=shop@bank&am=10"), view.data)
        assertEquals("Status=SUCCESS", answer)
        // RESULT_OK without a data Intent is not an error: the reply is a map with status "false"
        // and a null response.
        assertEquals(hashMapOf("status" to "false", "response" to null), dart(activity, "handleUpiPayment", upi).second)
        assertEquals("error 0", dart(activity, "handleUpiPayment", upi, code = Activity.RESULT_CANCELED).second)
    }

    @Test
    fun otherMethodsAreNotImplemented() {
        listOf("scanQr", "openDemoActivity", "getCardDetails", "matmTxn").forEach {
            // The null intent shows that no activity was started for these methods.
            assertEquals(null to "not implemented", dart(activity, it))
        }
    }
}
