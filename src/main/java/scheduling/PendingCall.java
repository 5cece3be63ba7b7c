package scheduling;

/** A call held back until it is run: receiver.deliver(first, second). */
public final class PendingCall {
    public final Receiver receiver;
    public final Object first;
    public final Object second;

    public PendingCall(Receiver receiver, Object first, Object second) {
        this.receiver = receiver;
        this.first = first;
        this.second = second;
    }

    public interface Receiver {
        void deliver(Object first, Object second);
    }
}
