package app.api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.common.AppHolder;

/**
 * The logged-in user, kept in the app's "user_session" preferences: user id, user type ("1" for a
 * host), nickname, avatar image and login token. Other app flags live in the same preferences.
 */
public final class UserSession {
    private static UserSession instance;

    public final SharedPreferences preferences;
    private final Application application;

    private UserSession(Application application) {
        this.application = application;
        this.preferences = application.getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    /** The session of the running application (AppHolder.application). */
    public static synchronized UserSession getInstance() {
        if (instance == null || instance.application != AppHolder.application) {
            instance = new UserSession(AppHolder.application);
        }
        return instance;
    }

    /** Stores a login; a null value reads back as an empty string. */
    public void save(String userId, String userType, String nickname, String image, String token) {
        preferences.edit()
                .putString("user_id", userId)
                .putString("user_type", userType)
                .putString("nickname", nickname)
                .putString("image", image)
                .putString("token", token)
                .apply();
    }

    /** Forgets the login; the other flags stay. */
    public void clear() {
        save(null, null, null, null, null);
    }

    public String getUserId() {
        return get("user_id");
    }

    public String getUserType() {
        return get("user_type");
    }

    public String getNickname() {
        return get("nickname");
    }

    public String getImage() {
        return get("image");
    }

    public String getToken() {
        return get("token");
    }

    private String get(String key) {
        return preferences.getString(key, "");
    }
}
