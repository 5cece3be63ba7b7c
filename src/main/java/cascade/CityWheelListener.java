package cascade;

import area.AreaData;
import listener.WheelItemSelectedListener;
import callback.OnChangeCallback;
import adapter.ArrayWheelAdapter;

/**
 * Rebuilds the district wheel for the newly selected city of the current province, then fires the
 * optional change callback.
 */
public class CityWheelListener implements WheelItemSelectedListener {
    public final CascadePickerHolder holder;

    public CityWheelListener(CascadePickerHolder holder){
        this.holder = holder;
    }

    @Override
    public void onItemSelected(int index) {
        // Same offset shift as the province listener, so both resolve the same AreaData index.
        int p = holder.provinceWheel.getCurrentItem() + holder.offset;

        // 区
        int currentItem = holder.districtWheel.getCurrentItem();
        int maxItem;
        // Same city-to-count mapping as the province listener. Before an inserted slot the count
        // uses index + 1; after it, index itself.
        if (AreaData.insertedIndex(p) != 0 && index > AreaData.insertedIndex(p) - 1) {
            if (holder.cityWheel.getCurrentItem() == AreaData.insertedIndex(p)) {
                holder.districtWheel.setAdapter(new ArrayWheelAdapter<>(AreaData.labels(AreaData.insertedChildCount(p))));
                maxItem = AreaData.insertedChildCount(p);
            } else {
                holder.districtWheel.setAdapter(new ArrayWheelAdapter<>(AreaData.labels(AreaData.childCount(p, index))));
                maxItem = AreaData.childCount(p, index);
            }
        } else {
            holder.districtWheel.setAdapter(new ArrayWheelAdapter<>(AreaData.labels(AreaData.childCount(p, index + 1))));
            maxItem = AreaData.childCount(p, index + 1);
        }
        // Pulls the district selection back to the last item when the new city has fewer
        // districts.
        if (currentItem > maxItem - 1) {
            holder.districtWheel.setCurrentItem(maxItem - 1);
        }
        OnChangeCallback callback = holder.changeCallback;
        if (callback != null) {
            callback.onChange();
        }
    }
}
