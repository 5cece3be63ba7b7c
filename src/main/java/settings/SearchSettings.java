package settings;

/** Settings of the search SDK. connectionType 1 takes the raw body, 2 the response object. */
public class SearchSettings {
    private static final SearchSettings instance = new SearchSettings();

    public int readTimeout = 20000;

    public int connectTimeout = 20000;

    public int connectionType = 1;

    /** scheme://host:port that every SDK request (geocode, log upload, tiles) goes to: the local stand-in server. */
    public String server = "http://127.0.0.1:18090";

    public static SearchSettings getInstance() {
        return instance;
    }
}
