/*
 * A LogTask subclass that only hands its type to LogTask's constructor.
 */
package app.telemetry;

public class SecondLogTask extends LogTask {
    public SecondLogTask(int type) {
        super(type);
    }
}
