/*
 * Launches the app as its host would: the launcher activity is looked up through the package
 * manager and opened with a data extra. Two channel calls are then printed, and the second is
 * answered as an RD service with status READY.
 */
package com.dalnotro.snppay

import android.content.Intent
import io.flutter.embedding.android.FlutterFragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start (`mvn test -Dtest=StartExample`): the host opens the app and Dart speaks to it. */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        val launch = RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage("com.dalnotro.snppay")!!
        val open = Intent(Intent.ACTION_VIEW).setComponent(launch.component).putExtra("data", "{\"agent\":\"A1\"}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<FlutterFragmentActivity>
        val activity = Robolectric.buildActivity(type, open).setup().get()
        println("getData -> " + dart(activity, "getData").second)
        val info = dart(activity, "getRdServiceInfo", null, "RD_SERVICE_INFO" to "<RDService status=\"READY\"/>")
        println("getRdServiceInfo started ${info.first} -> ${info.second}")
    }
}
