/*
 * A TaskConfig subclass that declares no members of its own.
 */
package app.telemetry;

public class FirstTaskConfig extends TaskConfig {
}
