/*
 * Starts WeChat and Alipay payments and routes each result either to one static listener or, when
 * none is set, to a broadcast using the PayFilter actions. The listener is stored in a static
 * field before each payment, so only one is held at a time and a later call replaces an earlier
 * one. WeChat results arrive later in WXPayEntryActivity, which reads and clears that field.
 * Alipay results come back through an RxJava chain that runs the blocking pay call on an IO thread
 * and reports on the main thread.
 */
package com.dradetix.paylib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.dradetix.paylib.alipay.PayResult;
import com.dradetix.paylib.interfaces.IPayResultListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PayLib {
    /**
     * Shared with WXPayEntryActivity, which reads it and then sets it to null; the Alipay chain
     * sets it to null in onComplete.
     */
    public static IPayResultListener payResultListener = null;

    /* 这里填写appId */
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String AppSecret = "YOUR_APP_SECRET";

    /**
     * 调起微信支付
     *
     * @param context 上下文对象
     * @param payReq  与服务端通信后的微信支付请求对象
     */
    public static void toWxPay(Context context, PayReq payReq) {
        // A null listener makes the result go out as a PayFilter broadcast instead.
        toWxPay(context, payReq, null);
    }


    /**
     * 调起微信支付
     *
     * @param context        上下文对象
     * @param payReq         与服务端通信后的微信支付请求对象
     * @param resultListener 支付结果监听器，取消、成功、失败
     */
    public static void toWxPay(Context context, PayReq payReq, IPayResultListener resultListener) {
        payResultListener = resultListener;
        // Overwrites whatever app id the request arrived with, so the request always carries the
        // configured id.
        payReq.appId = WX_APP_ID;
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID);
        // Only hands the request to WeChat; the outcome is delivered later to
        // WXPayEntryActivity.onResp.
        wxApi.sendReq(payReq);
    }


    /**
     * 调起支付宝支付
     *
     * @param activity      上下文对象
     * @param alipayPayInfo 服务端生成的支付信息
     */
    public static void toAlipay(final Activity activity, final String alipayPayInfo) {
        toAlipay(activity, alipayPayInfo, null);
    }

    /**
     * 调起支付宝支付
     *
     * @param activity       上下文对象
     * @param alipayPayInfo  服务端生成的支付信息
     * @param resultListener 支付结果监听器，取消、成功、失败
     */
    public static void toAlipay(final Activity activity, final String alipayPayInfo, IPayResultListener resultListener) {
        // Set before subscribing because the observer callbacks read the static field, not this
        // parameter.
        payResultListener = resultListener;

        Observable.create((ObservableOnSubscribe<PayResult>) e -> {
            try {
                // payV2 blocks until the Alipay flow returns, which is why the chain subscribes on
                // an IO thread.
                PayTask alipay = new PayTask(activity);
                //发起支付并获取结果
                Map<String, String> result = alipay.payV2(alipayPayInfo, true);
                //生成支付结果
                PayResult payResult = new PayResult(result);
                //发射
                e.onNext(payResult);
            } catch (Exception ex) {
                ex.printStackTrace();
                e.onError(ex);
            }
            // Once onError has run the emitter is already terminated and this call is ignored, so
            // completion follows only the success path.
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayResult payResult) {

                        // Without a listener the outcome becomes a success or error broadcast; the
                        // Alipay path never sends PAY_CANCEL.
                        if (payResultListener == null) {
                            boolean success = payResult.isSuccess();
                            activity.sendBroadcast(new Intent(success ? PayFilter.PAY_SUCCESS : PayFilter.PAY_ERROR));
                            return;
                        }

                        if (payResult.isSuccess()) {
                            payResultListener.onPaySuccess();
                        } else {
                            // The memo from the Alipay result is passed on as the error message.
                            String memo = payResult.getMemo();
                            payResultListener.onPayError(memo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (payResultListener == null) {
                            activity.sendBroadcast(new Intent(PayFilter.PAY_ERROR));
                            return;
                        }

                        payResultListener.onPayError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext, so the listener is cleared only after it has been
                        // told the result.
                        payResultListener = null;
                    }
                });


    }

}
