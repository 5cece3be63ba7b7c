/*
 * Shows the second user list from FansPresenter, sending "2" as the second request argument where
 * AttentionFragment sends "1", with its own layout and view ids. showFans switches between the
 * list and the empty view and opens a user's profile on tap.
 */
package app.fans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.bean.Fansbean;
import com.zentanex.social.bean.Yzmfbean;
import com.zentanex.social.components.user.profile.UserProfileActivity;
import com.zentanex.social.view.Fansview;
import com.zentanex.social.youpu.R;

import java.util.ArrayList;

import app.adapter.FansAdapter;
import app.presenter.FansPresenter;
import app.api.UserSession;

public class FansFragment extends Fragment implements Fansview {
  public View rootView;
  public FansAdapter adapter;
  public RecyclerView recyclerView;
  public RelativeLayout emptyView;//暂无数据
  public ArrayList<Fansbean.DataBean> items = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    rootView = inflater.inflate(R.layout.fragment_fans, container, false);

    emptyView = rootView.findViewById(R.id.mfans_null);
    recyclerView = rootView.findViewById(R.id.mfans_recy);

    LinearLayoutManager llm = new LinearLayoutManager(getContext());

    recyclerView.setLayoutManager(llm);

    // Sent on each view creation, so recreating the view fetches the list again; results come back
    // through showFans or showFailure.
    new FansPresenter(this).request(UserSession.getInstance().getToken(), "2", "1", "100");
    return rootView;
  }

  @Override
  public void showFailure(Yzmfbean bean) {
    // A null message still shows, as the text "null", because of the appended empty string.
    Toast.makeText(getContext(), bean.getMsg() + "", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showFans(Fansbean bean) {
    // Replaces rather than appends, so repeated responses do not duplicate rows.
    items.clear();
    items.addAll(bean.getData());

    if (items.size() > 0) {

      emptyView.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);

      // Each non-empty response installs a new adapter over the refreshed items list.
      adapter = new FansAdapter(items, getContext());
      recyclerView.setAdapter(adapter);
      adapter.notifyDataSetChanged();


      adapter.onItemClickListener = new FansAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {

          // Looks up the user id in bean.getData(), whose entries match items position for
          // position.
          UserProfileActivity.Companion.start(requireContext(), bean.getData().get(position).getUser_id() + "");
        }
      };

    } else {
      // With no entries the list is hidden, and any previous adapter stays attached.
      emptyView.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    }
  }
}
