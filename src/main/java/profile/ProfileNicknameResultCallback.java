package profile;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.databinding.ObservableField;

import kotlin.collections.ArraysKt;
import resultutil.ResultUtils;

import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.Objects;

/**
 * Type 0 stores the edited nickname from CONTENT. Every other type takes the LIST string array.
 */
public final class ProfileNicknameResultCallback implements ActivityResultCallback {
    public final int type;
    public final EditProfileActivity activity;

    @Override
    public final void onActivityResult(Object value) {
        switch (type) {
            case 0: {
                EditProfileActivity activity = this.activity;
                ActivityResult result = (ActivityResult) value;
                // Only an OK result changes anything; a cancelled editor leaves the view model
                // untouched.
                if (ResultUtils.isOk(result)) {
                    Intent data = result.getData();
                    // An OK result must carry data; without it requireNonNull throws
                    // NullPointerException.
                    Objects.requireNonNull(data);
                    String stringExtra = data.getStringExtra("CONTENT");
                    // If CONTENT is absent, nothing is set and nothing is submitted.
                    if (stringExtra != null) {
                        ObservableField<String> nickname = activity.viewModel().nickname;
                        nickname.set(stringExtra);
                        // Submit follows the set so the submitted state includes the new nickname.
                        activity.viewModel().submit();
                    }
                }
                return;
            }
            default: {
                EditProfileActivity activity = this.activity;
                ActivityResult result = (ActivityResult) value;
                if (ResultUtils.isOk(result)) {
                    Intent data = result.getData();
                    Objects.requireNonNull(data);
                    String[] stringArrayExtra = data.getStringArrayExtra("LIST");
                    if (stringArrayExtra != null) {
                        // The array becomes a list before updateList, and submit follows only
                        // after the list is updated.
                        activity.viewModel().updateList(ArraysKt.toList(stringArrayExtra));
                        activity.viewModel().submit();
                    }
                }
                return;
            }
        }
    }

    public ProfileNicknameResultCallback(EditProfileActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
