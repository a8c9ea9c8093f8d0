// Shrunk name of rx.schedulers.Schedulers (RxJava 1).
package d.i;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class c_2 {
    /** io */
    public static Scheduler e() {
        return Schedulers.io();
    }
}
