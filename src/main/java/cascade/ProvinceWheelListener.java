package cascade;

import area.AreaData;
import callback.OnChangeCallback;
import listener.WheelItemSelectedListener;
import adapter.ArrayWheelAdapter;

/**
 * Drives the city and district wheels from the province wheel. Both are rebuilt on every province
 * change, and the change callback fires last.
 */
public class ProvinceWheelListener implements WheelItemSelectedListener {
    public final CascadePickerHolder holder;

    public ProvinceWheelListener(CascadePickerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(int index) {
        // Wheel index shifted by holder.offset to reach the AreaData index; e.g. offset 1 and
        // index 0 give p = 1.
        int p = index + holder.offset;
        // 设置市
        holder.cityWheel.setAdapter(new ArrayWheelAdapter<>(AreaData.childLabels(p)));
        // A province with a non-zero insertedIndex moves a kept city position at or past that slot
        // down by one; e.g. insertedIndex 3 and current 3 become 4. Otherwise the position is
        // applied again to the new adapter.
        if (AreaData.insertedIndex(p) != 0 && holder.cityWheel.getCurrentItem() > AreaData.insertedIndex(p) - 1) {
            holder.cityWheel.setCurrentItem(holder.cityWheel.getCurrentItem() + 1);
        } else {
            holder.cityWheel.setCurrentItem(holder.cityWheel.getCurrentItem());
        }

        // 区
        int currentItem = holder.districtWheel.getCurrentItem();
        int maxItem;
        // Maps the city position to a district count. With insertedIndex 3: city 2 reads
        // childCount(p, 3), city 3 (leap) reads insertedChildCount, city 4 reads childCount(p, 4).
        if (AreaData.insertedIndex(p) != 0 && holder.cityWheel.getCurrentItem() > AreaData.insertedIndex(p) - 1) {
            if (holder.cityWheel.getCurrentItem() == AreaData.insertedIndex(p)) {
                holder.districtWheel.setAdapter(new ArrayWheelAdapter<>(AreaData.labels(AreaData.insertedChildCount(p))));
                maxItem = AreaData.insertedChildCount(p);
            } else {
                holder.districtWheel.setAdapter(new ArrayWheelAdapter<>(AreaData.labels(AreaData.childCount(p, holder.cityWheel.getCurrentItem()))));
                maxItem = AreaData.childCount(p, holder.cityWheel.getCurrentItem());
            }
        } else {
            holder.districtWheel.setAdapter(new ArrayWheelAdapter<>(AreaData.labels(AreaData.childCount(p, holder.cityWheel.getCurrentItem() + 1))));
            maxItem = AreaData.childCount(p, holder.cityWheel.getCurrentItem() + 1);

        }
        // Keeps the district selection inside the new list; e.g. current 7 with 5 items becomes 4.
        if (currentItem > maxItem - 1) {
            holder.districtWheel.setCurrentItem(maxItem - 1);
        }
        // The callback is optional and runs only after both wheels hold their new adapters.
        OnChangeCallback callback = holder.changeCallback;
        if (callback != null) {
            callback.onChange();
        }
    }
}
