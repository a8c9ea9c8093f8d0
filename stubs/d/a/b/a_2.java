// Shrunk name of rx.android.schedulers.AndroidSchedulers (RxAndroid 1).
package d.a.b;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class a_2 {
    /** mainThread */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
