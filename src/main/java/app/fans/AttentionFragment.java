/*
 * Shows a list of users fetched through FansPresenter: onCreateView inflates the layout, sets up
 * the RecyclerView and starts the request, and the presenter answers through the Fansview methods
 * showFans or showFailure. showFans switches between the list and the empty view and opens a
 * user's profile on tap.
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

public class AttentionFragment extends Fragment implements Fansview {
  public View rootView;
  public FansAdapter adapter;
  public RecyclerView recyclerView;
  public RelativeLayout emptyView;//暂无数据
  public ArrayList<Fansbean.DataBean> items = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    rootView = inflater.inflate(R.layout.fragment_att, container, false);

    emptyView = rootView.findViewById(R.id.mAtt_null);
    recyclerView = rootView.findViewById(R.id.mAtt_recy);

    LinearLayoutManager llm = new LinearLayoutManager(getContext());

    recyclerView.setLayoutManager(llm);

    // Runs on every view creation; results come back through showFans or showFailure. FansFragment
    // sends "2" in place of the first "1".
    new FansPresenter(this).request(UserSession.getInstance().getToken(), "1", "1", "100");
    return rootView;
  }

  @Override
  public void showFailure(Yzmfbean bean) {
    // Appending "" turns a null message into the text "null" instead of failing.
    Toast.makeText(getContext(), bean.getMsg() + "", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showFans(Fansbean bean) {
    // Clearing first makes each response replace the list instead of appending to it.
    items.clear();
    items.addAll(bean.getData());

    if (items.size() > 0) {

      emptyView.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);

      // A fresh adapter is made for every non-empty response and bound before its click listener
      // is set.
      adapter = new FansAdapter(items, getContext());
      recyclerView.setAdapter(adapter);
      adapter.notifyDataSetChanged();


      adapter.onItemClickListener = new FansAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {

          // The position indexes bean.getData(), which holds the same entries that were just
          // copied into items.
          UserProfileActivity.Companion.start(requireContext(), bean.getData().get(position).getUser_id() + "");
        }
      };

    } else {
      // An empty response hides the list and shows the empty view, leaving any earlier adapter
      // attached.
      emptyView.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    }
  }
}
