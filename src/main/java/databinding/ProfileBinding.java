/*
 * Holds the profile screen's views, each found once by id. bind() sets nothing, so callers set the
 * header text and the chat and more listeners. The hobbies block is an included layout, and its
 * container is searched inside that layout's root, not the whole screen.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import bindings.SimpleBinding;

import com.zentanex.social.youpu.R;

/** Binding of yemi_activity_user_profile: the user's header, hobbies and actions. */
public class ProfileBinding extends SimpleBinding {
  /** The included hobbies block. */
  public static class Hobbies {
    public final ViewGroup container;

    /**
     * Package-private, so only code in this package can build it.
     */
    Hobbies(View root) {
      container = root.findViewById(R.id.container);
    }
  }

  public final ImageView avatar;
  public final TextView name;
  public final TextView info;
  public final View chat;
  public final View more;
  public final Hobbies hobbies;

  public ProfileBinding(DataBindingComponent component, View root) {
    super(component, root);
    avatar = root.findViewById(R.id.profile_avatar);
    name = root.findViewById(R.id.profile_name);
    info = root.findViewById(R.id.profile_info);
    chat = root.findViewById(R.id.profile_chat);
    more = root.findViewById(R.id.profile_more);
    // If the layout has no R.id.hobbies view, findViewById returns null and this constructor
    // throws.
    hobbies = new Hobbies(root.findViewById(R.id.hobbies));
  }

  @Override
  protected void bind() {
  }
}
