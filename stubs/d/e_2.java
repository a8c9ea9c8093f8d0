// Shrunk name of rx.Observer (RxJava 1).
package d;

public interface e_2<T> extends rx.Observer<T> {
}
