/*
 * Gathers network facts: a public address parsed from a text endpoint, an IP-based location whose
 * outcome is posted as a BaiduMapApiBean on the "getLocation" channel, a connectivity check, a
 * timed round trip to the app host, the HTTP user agent and the first non-loopback IPv4 address.
 * No method reads state that another one writes; getCity alone writes the two private fields, and
 * getSpeedValue must be called from a coroutine.
 */
package com.zentalio.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.bean.BaiduMapApiBean
import com.zentalio.common.network.WebClient
import com.zentalio.common.network.config.NetWorkConstants
import com.tencent.qcloud.tim.uikit.utils.LgU
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.MalformedURLException
import java.net.NetworkInterface
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object IpUtils {

    /**
     * Returns the "cip" value of the first {...} block in the body, the last line read if no block
     * is found or it fails to parse, or an empty string on a non-200 status or an I/O error; the
     * call blocks, so keep it off the main thread.
     */
    private fun getNetIp(): String {
        var inNet: String = ""
        try {
            var url = URL("http://pv.sohu.com/cityjson?ie=utf-8")
            var conn: HttpURLConnection = (url.openConnection() as HttpURLConnection)
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                var inputStream: InputStream = conn.inputStream;
                var bufferedReader: BufferedReader =
                    BufferedReader(InputStreamReader(inputStream, "utf-8"));
                var strBuilder: StringBuilder = StringBuilder();
                var line: String ?=null;
                while (bufferedReader.readLine().also { line = it } != null) {
                    strBuilder.append(("\n    " + line + "\n\n    ").trimIndent())
                    inNet = line!!;
                }
                inputStream.close();
                // Only the first '{' and the first '}' are used, so nested objects are cut short;
                // the text a {"cip":"x"} b yields x.
                var start = strBuilder.indexOf("{");
                var end = strBuilder.indexOf("}");
                val json: String? = if (start != -1 && end != -1) {
                    strBuilder.substring(start, end + 1);
                } else {
                    null;
                }
                if (json != null) {
                    try {
                        var jsonObject: JSONObject = JSONObject(json);
                        inNet = jsonObject.optString("cip");
                    } catch (e: JSONException) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace();
        } catch (e: IOException) {
            e.printStackTrace();
        }
        return inNet;

    }

    private var token=""
    private var status=0
    /**
     * Posts to "getLocation" the parsed body when the HTTP code is 200 and the body status is 0,
     * and an empty BaiduMapApiBean otherwise, so subscribers must tell failure apart by the bean's
     * contents.
     */
    fun getCity() {
        token=SpUtils.getString("token", "") ?: ""
        status=SpUtils.getInt("status", 0)
        WebClient.getInstance().getCity("https://api.map.baidu.com/location/ip?ak=YOUR_BAIDU_MAP_AK&coor=bd09ll").enqueue(object : Callback<BaiduMapApiBean>{
            override fun onResponse(
                call: Call<BaiduMapApiBean>,
                response: Response<BaiduMapApiBean>
            ) {
                if (response.code() == 200&&response.body()!!.status==0) {
                    LiveEventBus.get<BaiduMapApiBean>("getLocation", BaiduMapApiBean::class.java)
                        .post(response.body()!!)
                }else{
                    LiveEventBus.get<BaiduMapApiBean>("getLocation", BaiduMapApiBean::class.java)
                        .post(BaiduMapApiBean())
                }
            }

            override fun onFailure(call: Call<BaiduMapApiBean>, t: Throwable) {
                // Both branches post the same empty bean on the main thread.
                if (t is UnknownHostException) {
                    GlobalScope.launch(Dispatchers.Main) {
                        LiveEventBus.get<BaiduMapApiBean>("getLocation", BaiduMapApiBean::class.java)
                            .post(BaiduMapApiBean())
                    }
                } else {
                    GlobalScope.launch(Dispatchers.Main) {
                        LiveEventBus.get<BaiduMapApiBean>("getLocation", BaiduMapApiBean::class.java)
                            .post(BaiduMapApiBean())
                    }
                }
            }

        })
    }

    //是否联网
    fun checkHasNetWork(ctx: Context): Boolean {
        // From API 23 on, the result is true only when an active network declares internet
        // capability; with no active network the capabilities are null, so the result is false.
        // Below API 23 it returns true without any check.
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isNetworkAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(network)
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        } else {
            true
        }
        return isNetworkAvailable
    }

    /**
     * Returns the milliseconds taken by one GET to NetWorkConstants.HTTP_HOST, e.g. a start of
     * 1000 and an end of 1350 give 350. execute blocks, and failures, including exceeding the 2000
     * ms limits, are thrown to the caller.
     */
    suspend fun getSpeedValue(): Long {
        val client = OkHttpClient()
            .newBuilder()
            .connectTimeout(2000L, TimeUnit.MILLISECONDS)
            .callTimeout(2000L, TimeUnit.MILLISECONDS)
            .readTimeout(2000L,TimeUnit.MILLISECONDS)
            .writeTimeout(2000L, TimeUnit.MILLISECONDS)
            .build()

        val request = Request.Builder()
            .url(NetWorkConstants.HTTP_HOST)
            .build()
        val startTime = System.currentTimeMillis()
        // execute returns once the headers arrive, so the body is never read or timed before
        // close.
        val response = client.newCall(request).execute()
        val endTime = System.currentTimeMillis()
        response.close()
        val speedValue=endTime-startTime
        LgU.d("testNetworkSpeed",speedValue.toString())
        return speedValue
    }

    /**
     * Returns the http.agent system property, or an empty string when it is unset.
     */
    fun getUa():String{
        return System.getProperty("http.agent")?:""
    }

    fun getIPAddress(): String {
        try {
            val enumeration = NetworkInterface.getNetworkInterfaces()
            while (enumeration.hasMoreElements()) {
                val networkInterface = enumeration.nextElement()
                val enumerationAddress = networkInterface.inetAddresses
                while (enumerationAddress.hasMoreElements()) {
                    val inetAddress = enumerationAddress.nextElement()
                    if (inetAddress!!.isLoopbackAddress)
                        continue
                    val hostAddress = inetAddress.hostAddress
                    if (hostAddress.indexOf(':') < 0)
                        return inetAddress.hostAddress
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "127.0.0.1"
    }

}
