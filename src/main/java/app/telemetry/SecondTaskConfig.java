/*
 * A TaskConfig subclass that declares no fields or methods of its own.
 */
package app.telemetry;

public class SecondTaskConfig extends TaskConfig {
}
