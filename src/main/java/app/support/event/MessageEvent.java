package app.support.event;

/**
 * EventBus message: an action code and an optional payload.
 */
public class MessageEvent {
    /**
     * Codes are plain ints; one background-and-return cycle posts 3, then 2.
     */
    public final int action;
    public final Object object;

    public MessageEvent(int action, Object object) {
        this.action = action;
        this.object = object;
    }

    public int getAction() {
        return action;
    }
}
