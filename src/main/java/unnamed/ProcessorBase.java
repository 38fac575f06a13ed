/*
 * Observable built from an OnSubscribe; subclasses must deliver a Subscription to a given
 * downstream action.
 */
package unnamed;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public abstract class ProcessorBase<T> extends Observable<T> {

    public ProcessorBase(Observable.OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    public abstract void subscribeTo(Action1<? super Subscription> downstream);
}
