package com.dralenor.hunrenyuan.HryHome.Token;

import com.dralenor.hunrenyuan.Bean.Home.RefreshTokenBean;
import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.Http.DataManager;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * Trades the stored refresh value for a new token. RequestLoader calls it on its io thread before
 * each delayed retry. A failed refresh keeps the old token, so the retry fails again and, once the
 * retries are spent, the user is sent back to sign in.
 */
public class TokenRefresher {

    public void refreshToken() {
        Map<String, Object> map = new HashMap<>();
        map.put("refresh", Constants.getConstants().getRefresh());
        new DataManager().getRefreshToken(map).subscribe(new Observer<RefreshTokenBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(RefreshTokenBean bean) {
                if (bean.getCode() == 0) {
                    Constants.getConstants().setToken(bean.getData().getToken());
                    Constants.getConstants().setRefresh(bean.getData().getRefresh());
                }
            }
        });
    }
}
