package app.api;

/**
 * App-wide settings: the channel and version sent with every signed request, and the address of
 * the app's server.
 */
public final class AppConfig {
    public static final String CHANNEL = "official";
    public static final String VERSION = "1.0.0";
    /** System property holding the server's base URL; the tests and the start command set it. */
    public static final String BASE_URL_PROPERTY = "youpu.baseUrl";

    private AppConfig() {
    }

    /** The server's base URL, on this machine unless the property says otherwise. */
    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/");
    }
}
