// Shrunk name of rx.functions.Func1 (RxJava 1).
package d.d;

public interface o<T, R> extends rx.functions.Func1<T, R> {
}
