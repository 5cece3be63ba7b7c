package app.call;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.click.ClickDispatcher;

import com.zentanex.social.youpu.R;

/** Calling out; without diamonds, a quick recharge of one product is offered, paid through Alipay. */
public class CallingFragment extends Fragment {
  /** The product the quick recharge would buy, and the screen that pays it. */
  public static class Owner {
    public Activity hostActivity;
    public String price;
    public String goodsId;
    public String subject;
  }

  public final Owner owner = new Owner();

  public static CallingFragment newInstance(String price, String goodsId, String subject) {
    CallingFragment fragment = new CallingFragment();
    fragment.owner.price = price;
    fragment.owner.goodsId = goodsId;
    fragment.owner.subject = subject;
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    owner.hostActivity = requireActivity();
    View view = inflater.inflate(R.layout.fragment_call, container, false);
    TextView recharge = view.findViewById(R.id.call_recharge);
    recharge.setText(owner.subject + " ¥" + owner.price);
    recharge.setOnClickListener(new ClickDispatcher(this));
    view.findViewById(R.id.call_hang_up).setOnClickListener(v -> owner.hostActivity.finish());
    return view;
  }
}
