/*
 * Routes clicks on profile controls by a type fixed at construction: image picking, weight,
 * birthday, gallery photo, education and height. Weight, education and height reuse the activity's
 * option-map picker, each with its own callback holding the activity and the map. Birthday builds
 * a time picker from an options object, and the two image paths hand their results to callbacks
 * that hold the activity.
 */
package profile;

import android.view.View;

import cascade.TimePickerView;
import imageengine.ImageEngines;
import options.PickerOptions;
import picker.BirthdaySelectListener;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.netease.nim.demo.event.ImagePickCallback;
import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProfileMenuClickListener implements View.OnClickListener  {
    /**
     * Selects the branch: 0 image picker, 1 weight, 2 birthday, 3 gallery, 4 education; every
     * other value opens the height picker.
     */
    public final int type;
    public final EditProfileActivity activity;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                EditProfileActivity activity = this.activity;
                // imagePicker is read from the activity, so it must be set before a type 0 click
                // arrives.
                activity.imagePicker.pick(activity, new ImagePickCallback(activity));
                return;
            }
            case 1: {
                EditProfileActivity activity = this.activity;
                // As with the other option pickers, the map must be a LinkedHashMap, and its
                // values in insertion order become the rows.
                Map map = activity.optionMap(ProfileOptions.WEIGHTS);
                EditProfileActivity.showOptionPicker(activity, new ArrayList<>(((LinkedHashMap) map).values()), 0,
                        new WeightSelectCallback(activity, map), 2);
                return;
            }
            case 2: {
                EditProfileActivity activity = this.activity;
                BirthdaySelectListener listener = new BirthdaySelectListener(activity);
                // The context and listener are set on the options object that the TimePickerView
                // is then built from; BirthdaySelectListener is registered as its time-select
                // listener.
                PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
                options.context = activity;
                options.timeSelectListener = listener;
                new TimePickerView(options).show();
                return;
            }
            case 3: {
                EditProfileActivity activity = this.activity;
                // The gallery is limited to images, one selection and compression on;
                // ImageEngines.create supplies the loader and PhotoResultCallback receives the
                // result.
                PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).imageEngine(ImageEngines.create())
                        .maxSelectNum(1).isCompress(true).forResult(new PhotoResultCallback(activity));
                return;
            }
            case 4: {
                EditProfileActivity activity = this.activity;
                Map map = activity.optionMap(ProfileOptions.EDUCATIONS);
                EditProfileActivity.showOptionPicker(activity, new ArrayList<>(((LinkedHashMap) map).values()), 0,
                        new EducationSelectCallback(activity, map), 2);
                return;
            }
            // Type 5 and any other unlisted value land here.
            default: {
                EditProfileActivity activity = this.activity;
                Map map = activity.optionMap(ProfileOptions.HEIGHTS);
                EditProfileActivity.showOptionPicker(activity, new ArrayList<>(((LinkedHashMap) map).values()), 0,
                        new HeightSelectCallback(activity, map), 2);
                return;
            }
        }
    }

    public ProfileMenuClickListener(EditProfileActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
