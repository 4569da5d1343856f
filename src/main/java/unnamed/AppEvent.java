package unnamed;

/**
 * App-wide EventBus event. Types: 1 and 2 a work was saved, 2 a work was deleted, 3 an edited work
 * was saved, 4 and 5 the banner was shown or hidden, 8 the user went home from a result.
 */
public class AppEvent {

    public int type;

    public AppEvent(int type) {
        this.type = type;
    }
}
