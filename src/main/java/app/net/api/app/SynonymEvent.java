package app.net.api.app;

/**
 * Posted on the bus when a synonym library changes; the id is that of a deleted library.
 */
public class SynonymEvent {

    private final Long id;

    public SynonymEvent(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
