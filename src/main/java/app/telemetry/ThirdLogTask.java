/*
 * A LogTask subclass that only hands its type to LogTask's constructor.
 */
package app.telemetry;

public class ThirdLogTask extends LogTask {
    public ThirdLogTask(int type) {
        super(type);
    }
}
