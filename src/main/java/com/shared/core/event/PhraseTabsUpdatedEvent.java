package com.shared.core.event;

/**
 * Bus event: the phrase tabs of one type (0 to 3) were stored anew, so the screens of that type
 * read them again.
 */
public class PhraseTabsUpdatedEvent {

    private final int type;

    public PhraseTabsUpdatedEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
