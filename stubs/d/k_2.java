// Shrunk name of rx.Subscription (RxJava 1).
package d;

public interface k_2 extends rx.Subscription {
}
