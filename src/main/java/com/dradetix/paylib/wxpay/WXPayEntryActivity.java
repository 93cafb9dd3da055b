/*
 * Receives WeChat's payment response and passes it to the listener held in PayLib, or broadcasts a
 * PayFilter action when none is set, then clears the listener and closes itself. The first intent
 * and any later intent go to the same handler.
 */
package com.dradetix.paylib.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dradetix.paylib.PayFilter;
import com.dradetix.paylib.PayLib;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must use the same app id that PayLib used to send the request.
		api = WXAPIFactory.createWXAPI(this, PayLib.WX_APP_ID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so getIntent returns the newest one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        /* 注意：支付结果通过onResp回调 */
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// Codes other than these three produce no callback or broadcast, though the listener
			// is still cleared below.
			switch (resp.errCode) {
				case BaseResp.ErrCode.ERR_OK:   //成功
					if (PayLib.payResultListener == null){
						sendBroadcast(new Intent(PayFilter.PAY_SUCCESS));
					}else{
						PayLib.payResultListener.onPaySuccess();
					}
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:  //取消
					if (PayLib.payResultListener == null){
						sendBroadcast(new Intent(PayFilter.PAY_CANCEL));
					}else{
						PayLib.payResultListener.onPayCancel();
					}
					break;
				case BaseResp.ErrCode.ERR_COMM:    //错误
					if (PayLib.payResultListener == null){
						sendBroadcast(new Intent(PayFilter.PAY_ERROR));
					}else{
						// The response's own message is not passed on, so the listener gets an
						// empty string.
						PayLib.payResultListener.onPayError("");
					}
					break;
			}
		}
		// Cleared for every response, including ones that are not payment responses.
		PayLib.payResultListener = null;
		finish();
	}
}
