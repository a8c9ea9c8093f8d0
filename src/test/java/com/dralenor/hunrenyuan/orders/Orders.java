package com.dralenor.hunrenyuan.orders;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryCourse.request.InsertOrderPresenter;

/** What the order tests do often besides signing up or in (Host): placing orders. */
final class Orders {

    private Orders() {
    }

    /** Places an unpaid order for the whole course, as the order screen's pay button does before paying. */
    static void order(Host host, int classId) {
        BaseActivity activity = (BaseActivity) host.current();
        new InsertOrderPresenter(activity, activity.compositeDisposable).insertOrder(classId, -1, -1, 0, result -> { });
        host.settle();
    }
}
