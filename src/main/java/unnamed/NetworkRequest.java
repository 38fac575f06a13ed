package unnamed;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs its emitter on the IO scheduler and delivers what it emits on the main thread.
 */
public class NetworkRequest<T> {
    public final Observable.OnSubscribe<T> emitter;

    public NetworkRequest(Observable.OnSubscribe<T> emitter) {
        this.emitter = emitter;
    }

    public Subscription subscribe(ResultObserver<T> observer) {
        return Observable.unsafeCreate(emitter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
