package com.dalnotro.snppay

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

const val DEVICE_INFO = 100
const val AUTHENTICATION_REQUEST = 101
const val MANTRA_DEVICE_INFO = 1101
const val MANTRA_AUTHENTICATON = 1105
const val NSDL = 1000
const val MATM = 1001
const val UPI_PAYMENT = 1002
const val AADHAAR_KYC = 479
private const val TAG = "MyActivity"

lateinit var deviceInfoResult: MethodChannel.Result
lateinit var rdServiceInfoResult: MethodChannel.Result
lateinit var authenticationInfoResult: MethodChannel.Result
lateinit var mantraDeviceInfoResult: MethodChannel.Result
lateinit var mantraAuthenticationInfoResult: MethodChannel.Result
var xmlData:String = ""
var jsonData:String = ""
lateinit var nsdlResult: MethodChannel.Result
lateinit var matmTxnResult: MethodChannel.Result
lateinit var upiPaymentResult: MethodChannel.Result

class MainActivity: FlutterFragmentActivity() {
    private val CHANNEL = "com.flutter.dev/bio"
    private var receivedData: String? = null
private lateinit var selfieValidationProxyResultLauncher: ActivityResultLauncher<Intent>

    // Define the variable to hold the intent data
    val data: Intent? = null
    var message = ""
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        super.configureFlutterEngine(flutterEngine)
        selfieValidationProxyResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            // on below line we are checking if the result code is OK
            if (result.resultCode == RESULT_OK) {
                message = result.data?.getStringExtra("Message").toString()

            }
        }


        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, CHANNEL).setMethodCallHandler { call, result ->
          if(call.method.contentEquals("getData")) {
                    result.success(receivedData)
                    receivedData = null

          }
            else if(call.method == "getDeviceInfo" || call.method == "getRdServiceInfo"){
              getDeviceInfo()
              deviceInfoResult = result
            }
            else if(call.method == "getAuthenticationInfo"){
                xmlData = call.arguments<String>() as String
                getAuthenticationInfo()
                authenticationInfoResult = result
            }

            else if(call.method == "getMantraRdServiceInfo"){
                getMantraDeviceInfo()
                mantraDeviceInfoResult = result
            }
            else if(call.method == "getStartekRdServiceInfo"){
                getStartekDeviceInfo()
                mantraDeviceInfoResult = result
            }
            else if(call.method == "getMantraAuthenticationInfo"){
                xmlData = call.arguments<String>() as String
                getMantraAuthenticationInfo()
                mantraAuthenticationInfoResult = result
            }
            else if(call.method == "getStartekAuthenticationInfo"){
                xmlData = call.arguments<String>() as String
                getStartekAuthenticationInfo()
                mantraAuthenticationInfoResult = result
            }
            else if(call.method == "openNsdlApp"){
                jsonData = call.arguments<String>() as String
                openNsdlApp()
                nsdlResult = result
            }
            else if(call.method == "handleUpiPayment"){
                handleUpiPayment(call)
                upiPaymentResult = result
            }
            else if(call.method == "matmTxn"){
                matmTxn(call)
                matmTxnResult = result
                result.notImplemented()
            }
            else if(call.method == "openDemoActivity"){
                result.notImplemented()
            }else if(call.method == "getCardDetails"){
                result.notImplemented()
            }
            else{
                result.notImplemented()
            }
        }
    }

    private fun getStartekAuthenticationInfo() {
        val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
        intent.setPackage("com.acpl.registersdk")
        intent.putExtra("PID_OPTIONS",xmlData)

        // Start device authentication (shares the Mantra request code)
        startActivityForResult(intent, MANTRA_AUTHENTICATON)

    }
    private fun getStartekDeviceInfo() {
        val intent = Intent("in.gov.uidai.rdservice.fp.INFO")
        intent.setPackage("com.acpl.registersdk")

        // Start device info (shares the Mantra request code)
        startActivityForResult(intent, MANTRA_DEVICE_INFO)

    }


    private fun getMantraAuthenticationInfo() {
        val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")

        intent.setPackage("com.mantra.rdservice")
        intent.putExtra("PID_OPTIONS",xmlData)

        // Start device authentication mantra
        startActivityForResult(intent, MANTRA_AUTHENTICATON)
    }

    private fun matmTxn(call: MethodCall) {

    }

    private fun getMantraDeviceInfo() {
        val intent = Intent("in.gov.uidai.rdservice.fp.INFO")
        intent.setPackage("com.mantra.rdservice")

        // Start device info mantra
        startActivityForResult(intent, MANTRA_DEVICE_INFO)
    }

    private fun handleUpiPayment(call: MethodCall) {
        val upiPayIntent = Intent()
        upiPayIntent.action = Intent.ACTION_VIEW
        val uri: Uri = Uri.parse(call.argument<Any>("intent_data").toString())
        upiPayIntent.data = uri

        val chooser = Intent.createChooser(upiPayIntent, "Pay with...")
        startActivityForResult(chooser, UPI_PAYMENT, null)
    }


    private fun openNsdlApp() {
        val intent = Intent()
        intent.setClassName("protean.assisted.ekyc", "protean.assisted.ekyc.MainActivity")
        intent.putExtra("data",jsonData)


        startActivityForResult(intent, NSDL)
    }

    private fun getDeviceInfo() {
        val intent = Intent("in.gov.uidai.rdservice.fp.INFO")
        intent.setPackage("com.scl.rdservice")

        // Start device info intent
        startActivityForResult(intent, DEVICE_INFO)
    }


    private fun getAuthenticationInfo() {

        val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
        intent.setPackage("com.scl.rdservice")

        intent.putExtra("PID_OPTIONS",xmlData)

        // Start device authentication intent
        startActivityForResult(intent, AUTHENTICATION_REQUEST)
    }

    fun handleSendText(intent: Intent) {
        receivedData = intent.getStringExtra("data")
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            DEVICE_INFO -> {
                if (resultCode == RESULT_OK) {
                   val result = data!!.extras?: return
                    val deviceInfo = result.getString("DEVICE_INFO", "")
                    val rdServiceInfo = result.getString("RD_SERVICE_INFO", "")
                    deviceInfoResult.success(rdServiceInfo);
                } else deviceInfoResult.error("$resultCode", null, null)
            }
            AUTHENTICATION_REQUEST -> {
                if (resultCode == RESULT_OK) {
                    val result = data!!.extras?: return
                    val pidData = result.getString("PID_DATA", "");

                    authenticationInfoResult.success(pidData);

                } else authenticationInfoResult.error("$resultCode", null, null)
            }
            MANTRA_DEVICE_INFO -> {
                if (resultCode == RESULT_OK) {
                    val result = data!!.extras?: return
                    val deviceInfo = result.getString("DEVICE_INFO", "")
                    val rdServiceInfo = result.getString("RD_SERVICE_INFO", "")
                    mantraDeviceInfoResult.success(rdServiceInfo);
                } else mantraDeviceInfoResult.error("$resultCode", null, null)
            }
            MANTRA_AUTHENTICATON -> {
                if (resultCode == RESULT_OK) {
                    val result = data!!.extras?: return
                    val pidData = result.getString("PID_DATA", "");

                    mantraAuthenticationInfoResult.success(pidData);

                } else mantraAuthenticationInfoResult.error("$resultCode", null, null)
            }
            NSDL -> {
                if (resultCode == RESULT_OK) {
                    val result = data!!.extras?: return
                    val response = result.getString("assisted_status", "");

                    nsdlResult.success(response);

                } else nsdlResult.error("$resultCode", null, null)
            }
            UPI_PAYMENT -> if (resultCode == RESULT_OK) {
                val bundle = data?.extras

                if (bundle == null) {
                    Log.d("UPI", "onActivityResult: Return data is null")
                    upiPaymentResult.success(hashMapOf("status" to "false", "response" to null))

                } else {
                    Log.e("onActivityResult", "onActivityResult")
                    Log.e("onActivityResult",bundle.getString("response","") )

                    val response = bundle.getString("response","")
                    upiPaymentResult.success(response);}
            } else upiPaymentResult.error("$resultCode", null, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Intent.ACTION_VIEW == intent.action) {
            handleSendText(intent)
        }
    }
}
