/*
 * One LiveData Observer class serves many screens. Each constructor stores its screen as target
 * along with a kind number, and onChanged casts both the target and the emitted value according to
 * that kind. The value type therefore depends on the kind: a Boolean flag, an Integer tab index, a
 * list of hobby strings, a Shell, a VisitorItem or a GoodLooking. Kinds that only trigger
 * navigation, logout, the gallery picker or the recharge dialog ignore the value. Pairing a target
 * with the wrong value type fails with ClassCastException.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.liam.iris.common.api.data.Shell;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.netease.nim.demo.login.LogoutHelper;
import com.zentanex.social.bean.GoodLooking;
import com.zentanex.social.common.components.BaseSplashActivity;
import com.zentanex.social.components.main.MainActivity;
import com.zentanex.social.components.main.me.visitor.VisitorListActivity;
import com.zentanex.social.components.profile.EditProfileActivity;
import com.zentanex.social.components.profile.edit.voice.EditVoiceActivity;
import com.zentanex.social.components.profile.setup.SetupProfileActivity;
import com.zentanex.social.components.user.profile.UserProfileActivity;
import com.zentanex.social.video.account.login.LoginActivity;
import com.zentanex.social.video.main.me.settings.feedback.FeedbackActivity;
import com.zentanex.social.video.main.me.settings.report.ReportActivity;
import com.zentanex.social.video.main.square.list.InterestListActivity;
import com.zentanex.social.youpu.R;

import java.util.Iterator;
import java.util.List;

import content.ContentFragment;
import databinding.ItemHobbyBinding;
import databinding.ProfileBinding;
import recharge.RechargeHelper;
import visitors.VisitorItem;

public final class ChangeObserver implements Observer {
  /**
   * Set only by the constructors, which cover kinds 0 through 13 with one target type each.
   */
  public final int kind;
  public final Object target;

  public ChangeObserver(final BaseSplashActivity activity) {
    this.kind = 0;
    this.target = activity;
  }

  public ChangeObserver(final ContentFragment contentFragment) {
    this.kind = 2;
    this.target = contentFragment;
  }

  public ChangeObserver(final EditProfileActivity editProfileActivity) {
    this.kind = 4;
    this.target = editProfileActivity;
  }

  public ChangeObserver(final EditVoiceActivity editVoiceActivity) {
    this.kind = 5;
    this.target = editVoiceActivity;
  }

  public ChangeObserver(final FeedbackActivity feedbackActivity) {
    this.kind = 10;
    this.target = feedbackActivity;
  }

  public ChangeObserver(final InterestListActivity interestListActivity) {
    this.kind = 12;
    this.target = interestListActivity;
  }

  public ChangeObserver(final LoginActivity activity) {
    this.kind = 8;
    this.target = activity;
  }

  public ChangeObserver(final MainActivity activity) {
    this.kind = 1;
    this.target = activity;
  }

  public ChangeObserver(final ReportActivity reportActivity) {
    this.kind = 11;
    this.target = reportActivity;
  }

  public ChangeObserver(final SetupProfileActivity setupProfileActivity) {
    this.kind = 6;
    this.target = setupProfileActivity;
  }

  public ChangeObserver(final UserProfileActivity activity) {
    this.kind = 7;
    this.target = activity;
  }

  public ChangeObserver(final VisitorListActivity activity) {
    this.kind = 3;
    this.target = activity;
  }

  public ChangeObserver(final com.zentanex.social.video.main.MainActivity mainActivity) {
    this.kind = 9;
    this.target = mainActivity;
  }

  public ChangeObserver(final com.zentanex.social.video.main.user.UserProfileActivity activity) {
    this.kind = 13;
    this.target = activity;
  }

  @Override
  public final void onChanged(final Object value) {
    switch (this.kind) {
      // Any unknown kind falls through to the hobby list handling, just like kind 13.
      default:
      case 13: {
        final com.zentanex.social.video.main.user.UserProfileActivity activity = (com.zentanex.social.video.main.user.UserProfileActivity) this.target;
        final List list = (List) value;
        final ProfileBinding binding = activity.binding;
        // Clearing the container first makes each emission replace the hobby labels instead of
        // adding to them. An empty list leaves the container empty.
        binding.hobbies.container.removeAllViews();
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
          final String hobby = (String) iterator.next();
          final ItemHobbyBinding hobbyBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_hobby, activity.binding.hobbies.container, false);
          hobbyBinding.setHobby(hobby);
          // Every hobby label gets the same fixed background color.
          hobbyBinding.label.setBackgroundColor(Color.parseColor("#EF6582"));
          activity.binding.hobbies.container.addView(hobbyBinding.getRoot());
        }
        return;
      }
      case 12: {
        final InterestListActivity interestListActivity = (InterestListActivity) this.target;
        final Shell shell = (Shell) value;
        final Intent intent = new Intent(interestListActivity, com.zentanex.social.video.main.user.UserProfileActivity.class);
        // The whole Shell is passed in the "SHELL" extra of the video user profile intent.
        intent.putExtra("SHELL", shell);
        interestListActivity.startActivity(intent);
        return;
      }
      case 11: {
        final ReportActivity activity = (ReportActivity) this.target;
        // Opens the image gallery for up to three images with compression on. The selection comes
        // back to this activity under request code 188.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(3).compress(true).forResult(188);
        return;
      }
      case 10: {
        final FeedbackActivity activity = (FeedbackActivity) this.target;
        // Uses the same picker and request code 188 as the report screen.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(3).compress(true).forResult(188);
        return;
      }
      case 9: {
        final com.zentanex.social.video.main.MainActivity activity = (com.zentanex.social.video.main.MainActivity) this.target;
        // Logs out first, then opens the login screen and finishes this screen.
        LogoutHelper.logout();
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), 0);
        activity.finish();
        return;
      }
      case 8: {
        final LoginActivity activity = (LoginActivity) this.target;
        // RESULT_OK for whichever caller started login for a result.
        activity.setResult(Activity.RESULT_OK);
        final Intent intent = new Intent(activity, com.zentanex.social.video.main.MainActivity.class);
        intent.putExtra("showUpdateDialog", false);
        // CLEAR_TOP with SINGLE_TOP closes the screens above an existing main screen and reuses
        // that instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
        return;
      }
      case 7: {
        final UserProfileActivity activity = (UserProfileActivity) this.target;
        // Opens the recharge dialog with a fixed prompt text.
        RechargeHelper.INSTANCE.showRechargeDialog(activity, "\u5145\u503c\u94bb\u77f3\uff0c\u5373\u523b\u89e3\u9501\u5973\u795e\u5fae\u4fe1\u4e0e\u5979\u7545\u804a\u4e92\u52a8\uff5e");
        return;
      }
      case 6: {
        final SetupProfileActivity activity = (SetupProfileActivity) this.target;
        // Hides the soft keyboard from the focused view, if there is one, before leaving setup.
        final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        final View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
          inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        // Opens the main screen with a null second argument, then finishes setup so the back key
        // does not return to it.
        MainActivity.start(activity, null);
        activity.finish();
        return;
      }
      case 5: {
        ((EditVoiceActivity) this.target).setRecording((Boolean) value);
        return;
      }
      case 4: {
        ((EditProfileActivity) this.target).setLoading((Boolean) value);
        return;
      }
      case 3: {
        final VisitorListActivity activity = (VisitorListActivity) this.target;
        final VisitorItem item = (VisitorItem) value;
        // The visitor's numeric user id goes into the "ID" extra as a String.
        final String userId = String.valueOf(item.user.getUser_id());
        final Intent intent = new Intent(activity, com.zentanex.social.components.user.profile.UserProfileActivity.class);
        intent.putExtra("ID", userId);
        activity.startActivity(intent);
        return;
      }
      case 2: {
        final Fragment fragment = (ContentFragment) this.target;
        final GoodLooking looking = (GoodLooking) value;
        // requireContext throws if the fragment is not attached when the value arrives.
        UserProfileActivity.Companion.start(fragment.requireContext(), String.valueOf(looking.getUser_id()));
        return;
      }
      case 1: {
        final MainActivity mainActivity = (MainActivity) this.target;
        // Unboxes the Integer and uses it for both the page and the tab so they stay in step. The
        // page changes without a scroll animation.
        final int intValue = (int) value;
        mainActivity.viewPager.setCurrentItem(intValue, false);
        mainActivity.tabLayout.setCurrentTab(intValue);
        return;
      }
      case 0: {
        ((BaseSplashActivity) this.target).onReadyChanged((Boolean) value);
        return;
      }
    }
  }
}
