package app.telemetry;

public class ConfigHelper {
    /** The name of the plug-in record store, a file under the app's files folder. */
    public static String getClientConfig() {
        return "plugins.json";
    }

    /** The folder downloaded plug-in files are kept in, under the app's files folder. */
    public static final String PLUGIN_DIR = "plugins";
}
