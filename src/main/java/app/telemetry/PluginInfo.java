package app.telemetry;

/** One downloaded plug-in file: its name and version. */
public class PluginInfo {
    public String name;
    public String version;
}
