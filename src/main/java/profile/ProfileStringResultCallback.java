/*
 * Handles editor results by type: type 0 stores the STRING extra as the view model's content and
 * submits. Any other type reads a file path and a duration, then starts a coroutine in the view
 * model's scope to update the voice. Both branches act only when ResultUtils.isOk accepts the
 * result, and an OK result with no data throws.
 */
package profile;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.lifecycle.ViewModelKt;
import resultutil.ResultUtils;

import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.Objects;

public final class ProfileStringResultCallback implements ActivityResultCallback {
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
                    // An OK result without data throws NullPointerException instead of being
                    // ignored.
                    Objects.requireNonNull(data);
                    String content = data.getStringExtra("STRING");
                    if (content != null) {
                        activity.viewModel().content.set(content);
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
                    String path = data.getStringExtra("CONTENT");
                    // getData is read a second time; it returns the same intent, so this null
                    // check cannot fail once the first one passed.
                    Intent durationData = result.getData();
                    Objects.requireNonNull(durationData);
                    // A missing INTEGER extra gives a duration of 0.
                    int duration = durationData.getIntExtra("INTEGER", 0);
                    // Only the path gates the update, so a duration of 0 still goes through.
                    if (path != null) {
                        EditProfileViewModel viewModel = activity.viewModel();
                        // The work runs in viewModelScope, so it is cancelled when the view model
                        // is cleared; VoiceUpdateBlock receives the path, the view model and the
                        // duration.
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                                kotlinx.coroutines.CoroutineStart.DEFAULT, new VoiceUpdateBlock(path, viewModel, duration, null));
                    }
                }
                return;
            }
        }
    }

    public ProfileStringResultCallback(EditProfileActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
