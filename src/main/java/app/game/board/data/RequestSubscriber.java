package app.game.board.data;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one remote request: the result goes to onCustomNext, a failure to onCustomError.
 */
public abstract class RequestSubscriber implements Observer<Object> {
    public Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(Object result) {
        onCustomNext(result);
    }

    @Override
    public void onError(Throwable e) {
        onCustomError(e);
    }

    public abstract void onCustomNext(Object result);

    public abstract void onCustomError(Throwable e);
}
