package app.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.click.ClickDispatcher;

import com.netease.nim.demo.main.activity.SettingsActivity;
import com.zentanex.social.youpu.R;

/** The messages page; its header opens the IM settings, and with no conversations it leads to the empty page. */
public class RecentContactsFragment extends Fragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_recent_contacts, container, false);
    view.findViewById(R.id.recent_settings).setOnClickListener(v -> startActivity(new Intent(getContext(), SettingsActivity.class)));
    view.findViewById(R.id.recent_empty).setOnClickListener(new ClickDispatcher(this));
    return view;
  }
}
