package com.dralenor.hunrenyuan.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付。Runs the pay task off the main thread and hands its result map (resultStatus,
 * result, memo) to the handler.
 */
public class PayRunner {
    private Activity activity;
    private Handler handler;

    public PayRunner(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * @param orderInfo the signed order string from pay/thirdPay
     * @param what      the what of the message that carries the result
     */
    public void payAsync(final String orderInfo, final int what) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = what;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
