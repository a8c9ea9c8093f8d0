/*
 * Handles sign-up: it requests an SMS verification code and registers by phone number or by a
 * third-party account. On a successful registration it stores the returned token and account
 * state, saves a local User and opens the main screen. Both register methods first write into the
 * Constants and HomeDialogConst singletons and then call loginAfterRegister. loginAfterRegister
 * saves the User through UserService and navigates only once the save callback fires. Every
 * request uses a RequestLoader provider that reuses the first observable once and rebuilds it
 * afterwards, and every subscription joins the shared CompositeSubscription.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.HomeDialogConst;
import com.dralenor.hunrenyuan.Bean.Home.PhoneRegistBean;
import com.dralenor.hunrenyuan.Bean.Home.SendMsgBean;
import com.dralenor.hunrenyuan.Bean.Home.ThirdRegistBean;
import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.Dao.entity.User;
import com.dralenor.hunrenyuan.Dao.service.UserService;
import com.dralenor.hunrenyuan.HryHome.Activity.MainActivity;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class RegisterPresenter extends BaseModel{
    public RegisterPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    //获取短信验证码
    public void sendSmsCode(final String phone, final String type ,
                            final ResultCallback callback){
        // phone and type are final so the provider can rebuild the identical request on later
        // calls.
        final Observable observable = dataManager.getSendMsg(phone,type);

        // The element type is given explicitly here because observable is declared raw.
        subscription.add(new RequestLoader<SendMsgBean>(context,observable).withRetry(new RequestLoader.ObservableProvider<SendMsgBean>() {
            private boolean first = true;

            @Override
            public Observable<SendMsgBean> provide() {
                if(first){
                    first = false;
                    return observable;
                }else {
                    return dataManager.getSendMsg(phone, type);
                }
            }
        }).subscribe(new Observer<SendMsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A stream error shows the exception text; the callback is not called.
                HryToast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(SendMsgBean bean){
                handleResult(bean);
            }

            //对结果处理
            public void handleResult(SendMsgBean bean){
                if(bean.getCode()==0){
                    // The callback receives null and runs before the success toast is shown; a
                    // non-zero code skips it entirely.
                    callback.onResult(null);
                    HryToast.makeText(context,"获取验证码成功",Toast.LENGTH_SHORT).show();
                }else{
                    HryToast.makeText(context,bean.getErrMsg(),Toast.LENGTH_SHORT).show();
                }

            }
        }));
    }

    //用手机号注册
    public void registerByPhone(final Object object){
        // object must be a Map<String,Object> holding String values under phone and password;
        // handleResult casts it only after a successful reply, so a wrong type throws
        // ClassCastException there.
        Observable observable = dataManager.getPhoneRegist(object);
        subscription.add(new RequestLoader<PhoneRegistBean>(context,observable).withRetry(new RequestLoader.ObservableProvider<PhoneRegistBean>() {
            private boolean first = true;

            @Override
            public Observable<PhoneRegistBean> provide() {
                if (first) {
                    first = false;
                    return observable;
                } else {
                    // Later provide() calls rebuild the request from the same captured object.
                    return dataManager.getPhoneRegist(object);
                }
            }
        }).subscribe(new Observer<PhoneRegistBean>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(PhoneRegistBean bean) {
                handleResult(bean);
            }

            //对结果进行处理
            public void handleResult(PhoneRegistBean bean) {
                if (bean.getCode() == 0) {
                    //返回结果封装在data
                    Map<String,Object> map = (Map<String, Object>) object;

                    // The singletons are filled before loginAfterRegister runs, so the token,
                    // state, device info and reason are already set when MainActivity is started.
                    Constants.getConstants().setUserName((String) map.get("phone"));
                    Constants.getConstants().setToken(bean.getData().getToken());  //验证身份
                    HomeDialogConst.getInstance().setRegist(bean.getData().isRegist());
                    HomeDialogConst.getInstance().setState(bean.getData().getState());
                    HomeDialogConst.getInstance().setDeviceInfo(bean.getData().getDeviceInfo());
                    HomeDialogConst.getInstance().setReason(bean.getData().getReason());

                    // openId is null, so the saved password is the real password, and thirdType 0
                    // becomes the level; the sixth argument, which ends up as the nickname, is the
                    // reply's reason on this path.
                    loginAfterRegister((String) map.get("phone") ,(String) map.get("password"),null,
                            0,bean.getData().getToken(),bean.getData().getReason());

                    HryToast.makeText(context,"注册成功",Toast.LENGTH_SHORT).show();
                }else{
                    // A non-zero code shows errMsg, and nothing is stored or saved.
                    HryToast.makeText(context,bean.getErrMsg(),Toast.LENGTH_SHORT).show();
                }

            }
        }));
    }

    //使用第三方账号注册
    public void registerByThird(Object object){
        // object must be a Map carrying String phone and openid and an Integer thirdType; the
        // casts in handleResult throw on other types.
        Observable observable = dataManager.getThirdRegist(object);

        subscription.add(new RequestLoader<ThirdRegistBean>(context,observable).withRetry(new RequestLoader.ObservableProvider<ThirdRegistBean>() {
            private boolean first = true;

            @Override
            public Observable<ThirdRegistBean> provide() {
                if (first) {
                    first = false;
                    return observable;
                } else {
                    return dataManager.getThirdRegist(object);
                }
            }
        }).subscribe(new Observer<ThirdRegistBean>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ThirdRegistBean bean) {
                handleResult(bean);
            }

            //对结果进行处理
            public void handleResult(ThirdRegistBean bean) {
                if (bean.getCode() == 0) {
                    //返回结果封装在data
                    Map<String,Object> map = (Map<String, Object>) object;

                    Constants.getConstants().setUserName((String) map.get("phone"));
                    // openid and thirdType are kept in Constants alongside the token and refresh
                    // value.
                    Constants.getConstants().setOpenid((String) map.get("openid"));
                    Constants.getConstants().setThirdType((Integer) map.get("thirdType"));
                    Constants.getConstants().setToken(bean.getData().getToken());     //验证身份
                    Constants.getConstants().setRefresh(bean.getData().getRefresh());
                    HomeDialogConst.getInstance().setState(bean.getData().getState());
                    HomeDialogConst.getInstance().setRegist(bean.getData().isRegist());
                    HomeDialogConst.getInstance().setDeviceInfo(bean.getData().getDeviceInfo());
                    HomeDialogConst.getInstance().setReason(bean.getData().getReason());

                    // password is null, so loginAfterRegister stores the openid in the password
                    // field, thirdType becomes the level and the refresh value becomes the
                    // nickname.
                    loginAfterRegister((String) map.get("phone"), null,(String) map.get("openid"),
                            (Integer) map.get("thirdType"),bean.getData().getToken(),bean.getData().getRefresh());

                    HryToast.makeText(context,"注册成功",Toast.LENGTH_SHORT).show();
                }else{
                    HryToast.makeText(context,bean.getErrMsg(),Toast.LENGTH_SHORT).show();
                }

            }
        }));
    }


    //注册后保存登录状态
    private void loginAfterRegister(String userName, String password,String openId,
                                    Integer thirdType,final String token,String refresh){
        // The User fields are reused for login data: level holds thirdType, which is 0 for phone
        // sign-up, and nickname holds the refresh argument.
        final User user = new User();
        // For example, phone sign-up passes a null openId and the map's password, so the password
        // is stored; the third-party path passes a null password and a non-null openid.
        user.setPassword(openId != null ? openId : password);   //第三方的 openid 存储在 password 中
        user.setUserName(userName);
        user.setLevel(thirdType);
        user.setAvatar(token);             //token 存储在 avatar 中
        user.setNickname(refresh);

        // The cast requires context to be an AppCompatActivity, and the later finish() call relies
        // on it being an Activity. Calling finish() after startActivity removes the registration
        // screen, so Back from MainActivity does not return to it.
        new UserService((AppCompatActivity)context).save(user,new UserService.Callback() {
            @Override
            public void onSaved() {
                //保存成功以后才跳转
                HryToast.makeText(context,"登录成功",Toast.LENGTH_SHORT).show();

                //跳转到首页
                Intent intent = new Intent(context,MainActivity.class);
                context.startActivity(intent);
                ((Activity)context).finish();
            }
        });
    }
}
