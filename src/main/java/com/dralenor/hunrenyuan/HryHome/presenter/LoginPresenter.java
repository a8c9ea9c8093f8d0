/*
 * Drives every sign-in path and sign-out, and links the server, a local user store and in-memory
 * session holders. Each network method follows the same path: build a request from dataManager,
 * run it through RequestLoader with a retry provider, and branch on the bean's code, where code 0
 * is success. On success, the session values go into Constants and, for the login and third-party
 * register paths, HomeDialogConst. The session is then handed to saveLoginAndEnter, which persists
 * a User through UserService and opens MainActivity once the save reports back. autoLogin later
 * reads that stored row to skip sign-in, and logout deletes all rows and returns to
 * SignInActivity. The context must be an AppCompatActivity, because it is cast to both Activity
 * and AppCompatActivity.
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
import com.dralenor.hunrenyuan.Bean.Home.CodeLoginBean;
import com.dralenor.hunrenyuan.Bean.Home.LoginBean;
import com.dralenor.hunrenyuan.Bean.Home.SendMsgBean;
import com.dralenor.hunrenyuan.Bean.Home.ShanYanLoginBean;
import com.dralenor.hunrenyuan.Bean.Home.ThirdRegistBean;
import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.Dao.entity.User;
import com.dralenor.hunrenyuan.Dao.service.UserService;
import com.dralenor.hunrenyuan.HryHome.Activity.BindingTelephoneActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.MainActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.SignInActivity;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class LoginPresenter extends BaseModel {
    public LoginPresenter(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    //登录入口,如果数据库有存储account则跳转
    public void autoLogin() {

        // Loads every stored user on the io scheduler and delivers the list on the main thread, so
        // the navigation below runs on the UI thread.
        subscription.add(new UserService((AppCompatActivity) context).loadAll()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed read is ignored, so the user stays on the current screen with no
                    // message.
                    @Override
                    public void onError(Throwable e) {

                    }

                    public void onNext(Object o) {
                        handleUserList((List<User>) o);
                    }


                    private void handleUserList(List<User> list) {
                        // An empty list does nothing. Otherwise only the first row is used. Its
                        // avatar and nickname fields hold the token and refresh values that
                        // saveLoginAndEnter wrote, and they are copied back into Constants before
                        // MainActivity starts.
                        if (list.size() != 0) {
                            Constants.getConstants().setToken(list.get(0).getAvatar());
                            Constants.getConstants().setRefresh(list.get(0).getNickname());

                            Intent intent = new Intent(context, MainActivity.class);

                            // Finishing the current Activity removes it from the back stack, so
                            // pressing back from MainActivity does not return here.
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }
                    }

                }));
    }

    /**
     * 登录接口,存储account后跳转
     */

    public void login(Integer type, final Object params) {

        // type selects the login variant on the dataManager side and also decides below which keys
        // are read from params.
        final Observable observable = dataManager.getLogin(type, params);
        subscription.add(new RequestLoader(context, observable)
                .withRetry(new RequestLoader.ObservableProvider<LoginBean>() {
                    // The first attempt reuses the prebuilt request, and every retry asks
                    // dataManager for a new one with the same type and params.
                    private boolean first = true;

                    @Override
                    public Observable<LoginBean> provide() {
                        if (first) {
                            first = false;
                            return observable;
                        } else {
                            return dataManager.getLogin(type, params);
                        }
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors only show the throwable's text. No session
                        // state is touched.
                        HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    public void onNext(Object o) {
                        handleLogin((LoginBean) o);
                    }

                    private void handleLogin(LoginBean bean) {
                        if (bean.getCode() == 0) {
                            User user = new User();
                            // params must be a Map. Its thirdType value must be an Integer, or the
                            // casts below throw ClassCastException.
                            Map map = (Map) params;
                            // For type 1, openid goes into the password slot and thirdType into
                            // level. The user name comes from the response's phone rather than
                            // from params.
                            if (type == 1) {
                                //第三方

                                user.setPassword((String) map.get("openid"));
                                user.setLevel((Integer) map.get("thirdType"));
                                user.setUserName(bean.getData().getPhone());
                                Constants.getConstants().setUserName(bean.getData().getPhone());
                                Constants.getConstants().setOpenid((String) map.get("openid"));
                                Constants.getConstants().setThirdType((Integer) map.get("thirdType"));

                            } else {
                                // For any other type, the phone from params becomes the user name
                                // and level is fixed at 0.
                                user.setUserName((String) map.get("phone"));
                                user.setLevel(0);
                                Constants.getConstants().setUserName((String) map.get("phone"));
                            }
                            // The in-memory session and the dialog state are filled before
                            // saveLoginAndEnter, so they are already set when onSaved opens
                            // MainActivity.
                            Constants.getConstants().setToken(bean.getData().getToken());
                            Constants.getConstants().setRefresh(bean.getData().getRefresh());
                            HomeDialogConst.getInstance().setRegist(bean.getData().isIsRegist());
                            HomeDialogConst.getInstance().setState(bean.getData().getState());
                            HomeDialogConst.getInstance().setDeviceInfo(bean.getData().getDeviceInfo());
                            HomeDialogConst.getInstance().setReason(bean.getData().getReason());
                            // Persisting the user and navigating both happen inside
                            // saveLoginAndEnter. This path stops at the toast or Activity change
                            // shown there.
                            saveLoginAndEnter(user.getUserName(), user.getPhone(), user.getPassword(), user.getLevel(), bean.getData().getToken(), bean.getData().getRefresh());
                        } else

                        if (bean.getCode() == 10101) {
                                Intent intent = new Intent(context, BindingTelephoneActivity.class);
                                intent.putExtra("verifyType", "THIRD");
                                ((Activity) context).startActivityForResult(intent,0);

                            } else

                            {
                                // Any other non-zero code shows the server's errMsg and stores
                                // nothing.
                                HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                            }
                    }


                }));
    }

    /**
     * Every login path ends here. It writes one User row and, only after UserService reports the
     * save through onSaved, shows the login toast, opens MainActivity and finishes the current
     * screen. Arguments may be null, as in the code and one-click paths.
     */
    private void saveLoginAndEnter(final String userName, String phone, String password, Integer level, String token, String refresh) {
        User user = new User();
        user.setPassword(password);
        user.setPhone(phone);
        user.setUserName(userName);
        user.setLevel(level);
        // The token is kept in avatar and the refresh value in nickname. autoLogin reads those two
        // fields back, so both sides must keep this mapping.
        user.setAvatar(token);
        user.setNickname(refresh);

        new UserService((AppCompatActivity) context).save(user, new UserService.Callback() {
            @Override
            public void onSaved() {
                HryToast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
                ((Activity) context).finish();

            }
        });
    }

    /**
     * 第三方登录第一次注册
     */
    public void thirdRegist(final Object params) {
        // Registers a third-party account on its first use. The retry provider follows the same
        // first-reuse, later-rebuild pattern as the other requests.
        final Observable observable = dataManager.getThirdRegist(params);
        subscription.add(new RequestLoader(context, observable)
                .withRetry(new RequestLoader.ObservableProvider<ThirdRegistBean>() {
                    private boolean first = true;

                    @Override
                    public Observable<ThirdRegistBean> provide() {
                        if (first) {
                            first = false;
                            return observable;
                        } else {
                            return dataManager.getThirdRegist(params);
                        }
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();

                    }

                    public void onNext(Object o) {
                        handleThirdRegist((ThirdRegistBean) o);
                    }

                    private void handleThirdRegist(ThirdRegistBean bean) {
                        if (bean.getCode() == 0) {
                            // params must be a Map with phone, openid and an Integer thirdType.
                            // Those three values and the response's token and refresh go into
                            // Constants.
                            Map map = (Map) params;
                            Constants.getConstants().setUserName((String) map.get("phone"));
                            Constants.getConstants().setOpenid((String) map.get("openid"));
                            Constants.getConstants().setThirdType((Integer) map.get("thirdType"));
                            Constants.getConstants().setToken(bean.getData().getToken());
                            Constants.getConstants().setRefresh(bean.getData().getRefresh());

                            HomeDialogConst.getInstance().setState(bean.getData().getState());
                            HomeDialogConst.getInstance().setRegist(bean.getData().isRegist());
                            HomeDialogConst.getInstance().setDeviceInfo(bean.getData().getDeviceInfo());
                            HomeDialogConst.getInstance().setReason(bean.getData().getReason());

                            // As in the type 1 login, openid is stored in the password slot and
                            // thirdType in level. The phone argument is null, and the phone from
                            // params is used as the user name.
                            saveLoginAndEnter((String) map.get("phone"), null, (String) map.get("openid"), (Integer) map.get("thirdType"), bean.getData().getToken(),
                                    bean.getData().getRefresh());

                            // This toast is shown right after the save starts. onSaved shows its
                            // own login toast when the save finishes.
                            HryToast.makeText(context, "注册成功", Toast.LENGTH_SHORT).show();
                        } else {
                            HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }


                }));
    }

    /**
     * Requests an SMS code for the given phone with purpose LOGIN. Retries resend with the same
     * phone and purpose.
     */
    public void sendLoginCode(final String phone, final ResultCallback callback) {
        final Observable observable = dataManager.getSendMsg(phone, "LOGIN");
        subscription.add(new RequestLoader(context, observable)
                .withRetry(new RequestLoader.ObservableProvider<SendMsgBean>() {
                    private boolean first = true;

                    @Override
                    public Observable<SendMsgBean> provide() {
                        if (first) {
                            first = false;
                            return observable;
                        } else {
                            return dataManager.getSendMsg(phone, "LOGIN");
                        }
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    public void onNext(Object o) {
                        handleSendMsg((SendMsgBean) o);
                    }

                    private void handleSendMsg(SendMsgBean bean) {
                        if (bean.getCode() == 0) {
                            // callback.onResult gets null only when the code is 0. A non-zero code
                            // or a transport error never calls it, so the caller learns only of
                            // success.
                            callback.onResult(null);
                            HryToast.makeText(context, "获取验证码成功", Toast.LENGTH_SHORT).show();
                        } else {
                            HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }


                }));
    }

    /**
     * 验证码登录
     */
    public void codeLogin(final Object params) {
        // Logs in with an SMS code. params must be a Map, because its phone entry is read on
        // success.
        final Observable observable = dataManager.getCodeLogin(params);
        subscription.add(new RequestLoader(context, observable)
                .withRetry(new RequestLoader.ObservableProvider<CodeLoginBean>() {
                    private boolean first = true;

                    @Override
                    public Observable<CodeLoginBean> provide() {
                        if (first) {
                            first = false;
                            return observable;
                        } else {
                            return dataManager.getCodeLogin(params);
                        }
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    public void onNext(Object o) {
                        handleCodeLogin((CodeLoginBean) o);
                    }

                    private void handleCodeLogin(CodeLoginBean bean) {
                        if (bean.getCode() == 0) {
                            Map map = (Map) params;
                            Constants.getConstants().setUserName((String) map.get("phone"));
                            Constants.getConstants().setToken(bean.getData().getToken());
                            Constants.getConstants().setRefresh(bean.getData().getRefresh());
                            // Name, phone, password and level are passed as null, so the stored
                            // row carries only the token and refresh that autoLogin needs.
                            saveLoginAndEnter(null, null, null, null, bean.getData().getToken(), bean.getData().getRefresh());
                        } else {
                            HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }


                }));

    }

    /**
     * 闪验登录
     */
    public void shanYanLogin(final Object params) {
        // One-click login through the ShanYan service. It follows the same request and retry
        // pattern as the other paths.
        final Observable observable = dataManager.getShanYanLogin(params);
        subscription.add(new RequestLoader(context, observable)
                .withRetry(new RequestLoader.ObservableProvider<ShanYanLoginBean>() {
                    private boolean first = true;

                    @Override
                    public Observable<ShanYanLoginBean> provide() {
                        if (first) {
                            first = false;
                            return observable;
                        } else {
                            return dataManager.getShanYanLogin(params);
                        }
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        HryToast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    public void onNext(Object o) {
                        handleShanYanLogin((ShanYanLoginBean) o);
                    }

                    private void handleShanYanLogin(ShanYanLoginBean bean) {
                        if (bean.getCode() == 0) {
                            // Unlike codeLogin, this path sets no user name in Constants. Only the
                            // token and refresh are stored, in memory and in the saved row.
                            Constants.getConstants().setToken(bean.getData().getToken());
                            Constants.getConstants().setRefresh(bean.getData().getRefresh());
                            saveLoginAndEnter(null, null, null, null, bean.getData().getToken(), bean.getData().getRefresh());
                        } else {
                            HryToast.makeText(context, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }



                }));
    }

    /**
     * Deletes every stored user on the io scheduler and handles the result on the main thread.
     * After that, autoLogin finds an empty list and stays on the sign-in screen.
     */
    public void logout() {

        subscription.add(new UserService((AppCompatActivity) context).deleteAll()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed delete only shows a toast. No navigation happens, and the
                        // stored rows may remain.
                        Toast.makeText(context,"退出失败",Toast.LENGTH_SHORT).show();
                    }

                    public void onNext(Object o) {
                        // The delete emits a Void value, and reaching onNext is what counts as
                        // success.
                        handleLogout((Void) o);
                    }

                    private void handleLogout (Void v){
                        Toast.makeText(context,"退出成功",Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context,SignInActivity.class);
                        // NEW_TASK together with CLEAR_TASK clears the existing task before
                        // SignInActivity starts, so back navigation cannot reach screens from the
                        // signed-in session.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }

                }));} // end logout
}
