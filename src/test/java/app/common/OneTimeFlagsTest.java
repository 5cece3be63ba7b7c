/*
 * Checks that OneTimeFlags reports a key as first-time until markDone is called. Clearing
 * flagCache shows that the done state is read back from stored preferences. The lookup after
 * clearing uses the lower-case key and still finds it done, so keys match regardless of case.
 */
package app.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OneTimeFlagsTest {
    @Test
    public void aFlagIsFirstTimeUntilMarkedDoneAndStaysDoneInPreferences() {
        AppHolder.application = RuntimeEnvironment.getApplication();
        // The cache is static, so it is cleared first to avoid flags left behind by other tests.
        OneTimeFlags.flagCache.clear();
        assertTrue(OneTimeFlags.isFirstTime("User_Permission_Agreement"));
        OneTimeFlags.markDone("User_Permission_Agreement");
        assertFalse(OneTimeFlags.isFirstTime("User_Permission_Agreement"));

        OneTimeFlags.flagCache.clear();
        assertFalse(OneTimeFlags.isFirstTime("user_permission_agreement"));
    }
}
