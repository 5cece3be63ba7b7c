/*
 * A LogTask kind that adds nothing and only passes its type on.
 */
package app.telemetry;

public class FirstLogTask extends LogTask {
    public FirstLogTask(int type) {
        super(type);
    }
}
