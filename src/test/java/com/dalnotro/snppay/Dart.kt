/*
 * Drives the activity's channel from a test as the Dart side would. The call goes through the
 * engine's messenger to the handler set for "com.flutter.dev/bio", and the Result callbacks write
 * the reply into a local. Robolectric's shadow then takes the activity started for result and
 * feeds it the chosen code and extras, and only after that is the reply read.
 */
package com.dalnotro.snppay

import android.app.Activity
import android.content.Intent
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.robolectric.Shadows.shadowOf

/**
 * Sends [method] on the app's channel as Dart would, then answers the intent that the app started, if any,
 * with [code] and [extras] (no data without extras), as the app it names would. Returns that intent and what
 * came back to Dart.
 */
fun dart(activity: FlutterFragmentActivity, method: String, arguments: Any? = null, vararg extras: Pair<String, String>, code: Int = Activity.RESULT_OK): Pair<Intent?, Any?> {
    // Stays as it is when the handler calls none of the three Result methods.
    var answer: Any? = "no answer"
    val call = MethodCall(method, arguments)
    activity.flutterEngine.dartExecutor.binaryMessenger.send("com.flutter.dev/bio", call, object : MethodChannel.Result {
        override fun success(result: Any?) { answer = result }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = "error $errorCode" }
        override fun notImplemented() { answer = "not implemented" }
    })
    // Taking the record consumes it, so a later call sees only the start that it caused itself.
    val started = shadowOf(activity).nextStartedActivityForResult
    if (started != null) {
        val reply = if (extras.isEmpty()) null else Intent().apply { extras.forEach { putExtra(it.first, it.second) } }
        shadowOf(activity).receiveResult(started.intent, code, reply)
    }
    return started?.intent to answer
}
