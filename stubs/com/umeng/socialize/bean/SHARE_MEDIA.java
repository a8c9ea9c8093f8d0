// Stand-in for UMeng share's SHARE_MEDIA: the platforms the code names.
package com.umeng.socialize.bean;

import com.umeng.socialize.c.d_2;

public enum SHARE_MEDIA implements d_2 {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
