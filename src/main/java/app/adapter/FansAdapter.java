/*
 * Lists users with their nickname and an avatar loaded by Glide. The adapter keeps the caller's
 * list itself, not a copy, so changes to that list show after a notify call. Taps go to an
 * optional listener together with the row's current position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentanex.social.bean.Fansbean;
import com.zentanex.social.youpu.R;

import java.util.ArrayList;

/** Rows of a follow list: avatar and nickname; a tap reports the row's position. */
public class FansAdapter extends RecyclerView.Adapter<FansAdapter.Holder> {
  public final ArrayList<Fansbean.DataBean> items;
  public final Context context;
  /**
   * May be left null; taps are then ignored.
   */
  public OnItemClickListener onItemClickListener;

  public interface OnItemClickListener {
    void onItemClick(View v, int position);
  }

  public FansAdapter(ArrayList<Fansbean.DataBean> items, Context context) {
    this.items = items;
    this.context = context;
  }

  @NonNull
  @Override
  public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new Holder(LayoutInflater.from(context).inflate(R.layout.item_fans, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull Holder holder, int position) {
    Fansbean.DataBean item = items.get(position);
    holder.name.setText(item.getNickname());
    Glide.with(context).load(item.getAvatar()).into(holder.avatar);
    // The position is read from the holder at tap time instead of being captured at bind, so it
    // stays right after insertions or removals. It can be NO_POSITION (-1) while the row is being
    // removed.
    holder.itemView.setOnClickListener(v -> {
      if (onItemClickListener != null) onItemClickListener.onItemClick(v, holder.getAdapterPosition());
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  static class Holder extends RecyclerView.ViewHolder {
    final ImageView avatar;
    final TextView name;

    Holder(View view) {
      super(view);
      avatar = view.findViewById(R.id.fans_avatar);
      name = view.findViewById(R.id.fans_name);
    }
  }
}
