package unnamed;

public abstract class ProcessorBase<T> extends BaseRequest<T> {

    public ProcessorBase(BaseRequest.OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    /**
     * Implementations hand a Subscription to the given downstream consumer.
     */
    public abstract void subscribeTo(Consumer<? super Subscription> downstream);
}
