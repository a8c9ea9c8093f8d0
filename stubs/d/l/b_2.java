// Shrunk name of rx.subscriptions.CompositeSubscription (RxJava 1): holds a real one.
package d.l;

import d.k_2;

import rx.subscriptions.CompositeSubscription;

public class b_2 {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /** add */
    public void a(k_2 s) {
        subscriptions.add(s);
    }

    /** clear: unsubscribes what it holds and stays open for more */
    public void b() {
        subscriptions.clear();
    }

    public void unsubscribe() {
        subscriptions.unsubscribe();
    }
}
