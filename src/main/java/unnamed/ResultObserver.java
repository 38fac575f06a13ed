package unnamed;

import rx.Observer;

/**
 * rx Observer whose subclasses need only onNext and onError.
 */
public abstract class ResultObserver<T> implements Observer<T> {

    @Override
    public void onCompleted() {
    }
}
