package app.telemetry;

/** Names the record class of one log kind (TaskFactory.getTaskClass). */
public class TaskConfig {
}
