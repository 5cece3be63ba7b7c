/*
 * Dispatches clicks on rows of the profile editing screen by a type fixed at construction.
 * Occupation and income open the activity's option picker, tags open a multi-select, and nickname,
 * signature and voice launch editor activities through ActivityResultLauncher fields. Each branch
 * reads current values from the activity or its view model before handing off. Results come back
 * through the callbacks built here or through the callback registered with each launcher, not
 * through this class.
 */
package profile;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import audio.VoicePlayer;
import kotlin.collections.CollectionsKt;
import app.util.AppUtils;

import com.zentanex.social.components.profile.EditProfileActivity;
import com.zentanex.social.components.profile.edit.CommonEditActivity;
import com.zentanex.social.components.profile.edit.voice.EditVoiceActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProfileItemClickListener implements View.OnClickListener  {
    /**
     * Selects the branch in onClick: 0 occupation, 1 nickname, 2 signature, 3 voice, 4 tags; any
     * other value, including negatives, falls to income.
     */
    public final int type;
    public final EditProfileActivity activity;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                EditProfileActivity activity = this.activity;
                // optionMap must return a LinkedHashMap, or the cast below throws
                // ClassCastException; its values in insertion order become the picker rows, and
                // the callback receives the same map.
                Map map = activity.optionMap(ProfileOptions.OCCUPATIONS);
                EditProfileActivity.showOptionPicker(activity, new ArrayList<>(((LinkedHashMap) map).values()), 0,
                        new OccupationSelectCallback(activity, map), 2);
                return;
            }
            case 1: {
                EditProfileActivity activity = this.activity;
                ActivityResultLauncher<Intent> launcher = activity.nicknameLauncher;
                String nickname = activity.viewModel().nickname.get();
                // A null nickname becomes an empty string, so the editor always gets a non-null
                // CONTENT extra.
                String content = nickname == null ? "" : nickname;
                // The editor gets extras under the keys NAME, CONTENT, MIN and max_length; a
                // nickname is sent with MIN 1 and max_length 10, against 2 and 36 for the
                // signature below.
                Intent intent = new Intent(activity, CommonEditActivity.class).putExtra("NAME", "\u6635\u79f0")
                        .putExtra("CONTENT", content).putExtra("MIN", 1).putExtra("max_length", 10);
                // The edited value returns to the callback registered for nicknameLauncher, not to
                // this listener.
                launcher.launch(intent, null);
                return;
            }
            case 2: {
                EditProfileActivity activity = this.activity;
                ActivityResultLauncher<Intent> launcher = activity.signatureLauncher;
                // Unlike the nickname, the signature text is passed as is, so a null value reaches
                // the editor as a null CONTENT extra.
                String content = activity.viewModel().signature.text;
                Intent intent = new Intent(activity, CommonEditActivity.class)
                        .putExtra("NAME", "\u4e2a\u6027\u7b7e\u540d").putExtra("CONTENT", content).putExtra("MIN", 2)
                        .putExtra("max_length", 36);
                launcher.launch(intent, null);
                return;
            }
            case 3: {
                EditProfileActivity activity = this.activity;
                // status 2: the voice signature is still under review
                if (activity.viewModel().voice.status == 2) {
                    AppUtils.showToast("\u8bed\u97f3\u7b7e\u540d\u5ba1\u6838\u4e2d\uff0c\u6682\u65f6\u65e0\u6cd5\u5f55\u5236");
                } else {
                    // Any running playback is stopped before the recorder opens; voicePlayer is
                    // null-checked because it may not have been created.
                    VoicePlayer voicePlayer = activity.voicePlayer;
                    if (voicePlayer != null) {
                        voicePlayer.stop();
                    }
                    // The recording result returns through the callback registered for
                    // voiceLauncher.
                    activity.voiceLauncher.launch(new Intent(activity, EditVoiceActivity.class), null);
                }
                return;
            }
            case 4: {
                EditProfileActivity activity = this.activity;
                // The tag source is copied to a List with CollectionsKt.toList before it is shown,
                // and TagSelectCallback, built on the activity, handles the outcome.
                activity.showMultiSelect(CollectionsKt.toList(ProfileOptions.TAGS), 15, new TagSelectCallback(activity));
                return;
            }
            default: {
                EditProfileActivity activity = this.activity;
                // Reached for type 5 and any other unlisted value; income follows the same
                // option-map flow as occupation.
                Map map = activity.optionMap(ProfileOptions.INCOMES);
                EditProfileActivity.showOptionPicker(activity, new ArrayList<>(((LinkedHashMap) map).values()), 0,
                        new IncomeSelectCallback(activity, map), 2);
                return;
            }
        }
    }

    public ProfileItemClickListener(EditProfileActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
