/*
 * Starts WeChat payments through the WeChat open SDK. The constructor creates an IWXAPI with the
 * app id from Constants, registers that id, and asks PermissionRequester for external storage read
 * and write permissions. pay returns after a toast when WeChat is not installed. Otherwise it
 * builds a PayReq from the params map on a new thread and sends it.
 */
package com.dralenor.hunrenyuan.util;

import android.Manifest;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class WeChatPay {

    private IWXAPI api;
    private AppCompatActivity activity;
    public WeChatPay(AppCompatActivity activity){
        this.activity = activity;
        api = WXAPIFactory.createWXAPI(activity, Constants.getConstants().getAppId(), true);
        // The app id is registered with the SDK here, before any payment request is sent.
        api.registerApp(Constants.getConstants().getAppId());

        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        PermissionRequester permissionRequester = new PermissionRequester(activity);
        // The permission request is passed null in place of a callback, so the constructor does
        // not wait for or react to the user's answer.
        permissionRequester.requestPermissions(permissions, null);
    }
    public void pay(Map<String, String> params){
        if(!api.isWXAppInstalled()){
            if(!api.isWXAppInstalled()){
                Toast.makeText(activity, "请您先安装微信客户端", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        //启动微信支付的界面
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                // The params map must supply the keys appId, partnerId, prepayId, nonceStr,
                // timeStamp, package and sign; any missing key leaves its request field null. The
                // "package" entry goes to packageValue.
                request.appId = params.get("appId");
                request.partnerId = params.get("partnerId");       // `商户号`
                request.prepayId = params.get("prepayId");
                request.nonceStr = params.get("nonceStr");
                request.timeStamp = params.get("timeStamp");
                request.packageValue = params.get("package");
                request.sign = params.get("sign");
                api.sendReq(request);

                System.out.println("------------------------------appid:"+params.get("appId"));
                System.out.println("------------------------------partnerid:"+ params.get("partnerId"));
                System.out.println("------------------------------prepayid:"+params.get("prepayId"));
                System.out.println("------------------------------package:"+params.get("package"));
                System.out.println("------------------------------noncestr:"+params.get("nonceStr"));
                System.out.println("------------------------------timestamp:"+params.get("timeStamp"));
                System.out.println("------------------------------paySign:"+params.get("sign"));
            }
        }).start();
    }
}
