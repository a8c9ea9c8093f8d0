// Shrunk name of rx.Observable (RxJava 1): holds a real Observable and hands each call on to it.
package d;

import d.d.o;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

public class d_2<T> {
    final Observable<T> o;

    @SuppressWarnings("unchecked")
    public d_2(Observable<? extends T> o) {
        this.o = (Observable<T>) o;
    }

    /** just */
    public static <T> d_2<T> a(T value) {
        return new d_2<>(Observable.just(value));
    }

    /** error */
    public static <T> d_2<T> a(Throwable e) {
        return new d_2<>(Observable.<T>error(e));
    }

    /** timer */
    public static d_2<Long> b(long delay, TimeUnit unit) {
        return new d_2<>(Observable.timer(delay, unit));
    }

    /** flatMap */
    public <R> d_2<R> n(final o<? super T, ? extends d_2<? extends R>> f) {
        return new d_2<>(o.flatMap(t -> f.call(t).o));
    }

    /** retryWhen */
    public d_2<T> x(final o<? super d_2<? extends Throwable>, ? extends d_2<?>> f) {
        return new d_2<>(o.retryWhen(errors -> f.call(new d_2<Throwable>(errors)).o));
    }

    /** subscribeOn */
    public d_2<T> d(Scheduler scheduler) {
        return new d_2<>(o.subscribeOn(scheduler));
    }

    /** observeOn */
    public d_2<T> a(Scheduler scheduler) {
        return new d_2<>(o.observeOn(scheduler));
    }

    /** subscribe */
    public k_2 b(e_2<? super T> observer) {
        final Subscription s = o.subscribe(observer);
        return new k_2() {
            @Override
            public void unsubscribe() {
                s.unsubscribe();
            }

            @Override
            public boolean isUnsubscribed() {
                return s.isUnsubscribed();
            }
        };
    }
}
