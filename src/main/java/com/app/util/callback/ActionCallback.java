package com.app.util.callback;

import app.net.api.emit.ValueEmitter;
import app.net.api.util.RxBus;

/**
 * Result callback of the data refresh: each loader that stored new data posts this callback on
 * the event bus, so screens observing ActionCallback read their data again. A failed loader
 * (false or null) posts nothing.
 */
public class ActionCallback implements ValueEmitter<Object> {

    @Override
    public void onNext(Object value) {
        if (value != null && !Boolean.FALSE.equals(value)) {
            RxBus.getInstance().post(this);
        }
    }
}
