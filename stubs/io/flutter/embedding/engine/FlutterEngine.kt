// Stand-in for the Flutter engine, which no registry serves: it runs no Dart; its messenger is where
// the Dart side's calls arrive.
package io.flutter.embedding.engine

import io.flutter.plugin.common.BinaryMessenger

/**
 * Takes no Context, unlike Flutter's, which requires one.
 */
class FlutterEngine {
    val dartExecutor = DartExecutor()

    class DartExecutor {
        val binaryMessenger = BinaryMessenger()
    }
}
