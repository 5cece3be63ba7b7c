/*
 * Provides two shared lifecycle observers whose onChanged ignores the emitted value.
 */
package profile;

import androidx.lifecycle.Observer;

public final class ProfileObserver implements Observer {
    public final int type;

    @Override
    public final void onChanged(Object value) {
        // neither observer reacts to the emitted value
    }

    public ProfileObserver(int type) {
        this.type = type;
    }

    /**
     * Observers hold no state besides type, so one shared instance of each can serve every
     * subscription.
     */
    public static final ProfileObserver userInfoObserver = new ProfileObserver(0);

    public static final ProfileObserver reportObserver = new ProfileObserver(1);

}
