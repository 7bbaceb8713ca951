package app.net.api.util;

import com.app.util.callback.ActionCallback;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: events posted here reach every observer of their class. init runs the
 * data refresh.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Loads all data again; the callback hears each loader's result, and the phrase screens load
     * their tabs again.
     */
    public void init(ActionCallback callback) {
        DictionarySyncLoader.loadAll(callback);
        post(new com.shared.core.event.PhraseReloadEvent());
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
