/*
 * Handles activity results for the profile editor by type: type 0 takes an edited nickname from
 * the CONTENT extra, and any other type replaces the photo list from the LIST extra. Both branches
 * act only when ResultUtils.isOk accepts the result, then write to the view model and call submit,
 * so a cancelled edit changes nothing.
 */
package profile;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.collections.ArraysKt;
import resultutil.ResultUtils;

import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.Objects;

public final class ProfileNicknameResultCallback implements ActivityResultCallback {
    public final int type;
    public final EditProfileActivity activity;

    @Override
    public final void onActivityResult(Object value) {
        switch (type) {
            case 0: {
                EditProfileActivity activity = this.activity;
                ActivityResult result = (ActivityResult) value;
                if (ResultUtils.isOk(result)) {
                    Intent data = result.getData();
                    // An OK result without data throws NullPointerException here instead of being
                    // skipped.
                    Objects.requireNonNull(data);
                    String nickname = data.getStringExtra("CONTENT");
                    // A missing extra leaves the nickname unchanged, and nothing is submitted.
                    if (nickname != null) {
                        activity.viewModel().nickname.set(nickname);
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
                    String[] photos = data.getStringArrayExtra("LIST");
                    if (photos != null) {
                        // The array is turned into a list before updateList, and submit runs
                        // afterwards, so it sees the new list.
                        activity.viewModel().updateList(ArraysKt.toList(photos));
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
