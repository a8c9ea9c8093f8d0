package com.dralenor.hunrenyuan;

import java.util.HashMap;
import java.util.Map;

import rx.subjects.PublishSubject;

/**
 * App-wide Rx event bus: each target screen class has its own stream of String messages.
 */
public class RxBus {

    private static final RxBus instance = new RxBus();

    private final Map<Class<?>, PublishSubject<String>> subjects = new HashMap<>();

    public static RxBus getInstance() {
        return instance;
    }

    public synchronized void post(Class<?> target, String msg) {
        PublishSubject<String> subject = subjects.get(target);
        if (subject == null) {
            subject = PublishSubject.create();
            subjects.put(target, subject);
        }
        subject.onNext(msg);
    }
}
