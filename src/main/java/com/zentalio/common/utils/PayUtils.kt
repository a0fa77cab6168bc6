/*
 * Starts WeChat and Alipay payments and turns the Alipay result into app-wide events. Alipay runs
 * its blocking payV2 call on a new thread and hands the result map to a file-level Handler as a
 * what=1 message. The handler reads resultStatus, posts paySuccess or payFail on LiveEventBus and
 * shows a toast. On success it may also send a one-time report through OaidUtils for accounts
 * created today, using an amount kept in SpUtils. The WeChat path only sends the request and
 * returns.
 */
package com.zentalio.common.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.alipay.sdk.app.PayTask
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.ModuleApplication
import com.zentalio.common.R
import com.zentalio.common.support.myInfo
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Bound to the Looper of the thread that first loads this file's top-level properties, which is
 * also where handleMessage runs.
 */
private val mHandler=object :Handler(){
    override fun handleMessage(msg: Message) {
        if (msg.what==1){
            val payResult: Map<String, String> = msg.obj as Map<String, String>
            val nPayResult= PayResult(payResult)
            Log.d("xxlfc", "handleMessage-- payResult:$nPayResult")
            val resultStatus = nPayResult.resultStatus
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, PAY_SUCC)) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                LiveEventBus.get<Any>("paySuccess").post(null)
                ToastUtil.show(ModuleApplication.instance.getString(R.string.paycode_success))
                // A createTime with a T between date and time is turned into a space-separated
                // form before TimeUtils.isToday; when there is no user info, the empty string is
                // passed.
                var creatTime = myInfo?.createTime?:""
                creatTime=creatTime.replace("T"," ")
                val isToday= com.zentalio.common.utils.TimeUtils.isToday(creatTime)
                var strISPay= SpUtils.getString("PayAfterRegister")
                if (strISPay==null)strISPay="0"
                Log.d("xxlfc", "handleMessage--creatTime: $creatTime isToday: $isToday strISPay: $strISPay")
                val orderMoney= SpUtils.getFloat("Order_Pay_Money")
                // The report is sent only when a positive stored amount exists, the account was
                // created today and PayAfterRegister is not 1. Resetting the amount to 0 first
                // means a second success with no new stored amount sends nothing.
                if (orderMoney>0&&isToday&&strISPay!="1"){//当日注册，当日注册开通会员，自己回传
                    SpUtils.put("Order_Pay_Money",0F)
                    OaidUtils.toUpdate(7, orderMoney.toString())
                    Log.d("xxlfc", "handleMessage--orderMoney: $orderMoney 回传数据")
                }else{
                    Log.d("xxlfc", "handleMessage-- orderMoney: $orderMoney 不用回传数据")
                }
            } else if (TextUtils.equals(resultStatus, PAY_NOT)) {// 判断resultStatus 为"6001"则代表用户取消支付
                LiveEventBus.get<Any>("payFail").post(null)
                ToastUtil.show(ModuleApplication.instance.getString(R.string.paycode_cancel))
            }
            else{
                LiveEventBus.get<Any>("payFail").post(null)
                ToastUtil.show(ModuleApplication.instance.getString(R.string.paycode_deny))
            }
        }
    }
}

///微信
fun wxPay(context:Context,partnerId:String, prepayId:String, nonceStr:String, timestamp:String, sign:String){
    // The boolean returned by sendReq is not checked, and nothing in this function waits for or
    // receives the payment outcome.
    val api= WXAPIFactory.createWXAPI(context,"YOUR_WX_APP_ID",false)

    val partnerid1: String =partnerId
    val noncestr: String = nonceStr
    val packagesign: String ="Sign=WXPay"
    val request = PayReq()//调起微信客户端，签名，partnerid，prepayid
    request.appId="YOUR_WX_APP_ID"
    request.partnerId=partnerid1
    request.prepayId=prepayId
    request.packageValue=packagesign
    request.nonceStr=noncestr
    request.timeStamp=timestamp
    request.sign=sign
    api.sendReq(request)
}
///支付宝
fun alipayPay(context: Activity,orderInfo:String){
    // payV2 blocks until the Alipay flow finishes, so it runs on a plain new thread, and the
    // result travels back to mHandler as message what=1.
    val payRunnable = Runnable {
        val alipay = PayTask(context)
        // 调用支付接口，获取支付结果
        val result: Map<String, String> = alipay.payV2(orderInfo, true)
        val msg = Message()
        msg.what = 1
        msg.obj = result
        Log.d("xxlfc", "alipayPay--orderInfo:${orderInfo}")
        Log.d("xxlfc", "alipayPay--result:$result")
        mHandler.sendMessage(msg)
    }
    // 必须异步调用
    Thread(payRunnable).start()
}
