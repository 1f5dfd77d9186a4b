// Stand-in for Flutter's platform channels, which no registry serves: the messenger hands a call that
// the Dart side sends on a channel name to the handler set for that name, without encoding it.
package io.flutter.plugin.common

class BinaryMessenger {
    private val handlers = HashMap<String, MethodChannel.MethodCallHandler>()

    fun setMethodCallHandler(channel: String, handler: MethodChannel.MethodCallHandler) {
        handlers[channel] = handler
    }

    /** What the Dart side does when it invokes [call] on [channel]. */
    fun send(channel: String, call: MethodCall, result: MethodChannel.Result) {
        // An unset channel throws here, whereas Flutter's Dart caller gets MissingPluginException.
        handlers.getValue(channel).onMethodCall(call, result)
    }
}

/**
 * argument(key) throws on null arguments here, whereas Flutter's MethodCall returns null.
 */
class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> arguments(): T? = arguments as T?

    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as Map<*, *>)[key] as T?
}

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    interface Result {
        fun success(result: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun notImplemented()
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    fun setMethodCallHandler(handler: MethodCallHandler) = messenger.setMethodCallHandler(name, handler)
}
