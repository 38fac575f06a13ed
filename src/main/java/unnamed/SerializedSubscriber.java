package unnamed;

import rx.Observer;
import rx.Subscriber;
import rx.observers.SerializedObserver;

public class SerializedSubscriber<T> extends Subscriber<T> {

    public final Observer<T> delegate;

    /**
     * Defaults to sharing subscriptions with the wrapped subscriber.
     */
    public SerializedSubscriber(Subscriber<? super T> subscriber) {
        this(subscriber, true);
    }

    public SerializedSubscriber(Subscriber<? super T> subscriber, boolean shareSubscriptions) {
        super(subscriber, shareSubscriptions);
        // Every callback is forwarded through this one wrapper.
        this.delegate = new SerializedObserver<>(subscriber);
    }

    @Override
    public void onCompleted() {
        delegate.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        delegate.onError(e);
    }

    @Override
    public void onNext(T t) {
        delegate.onNext(t);
    }
}
