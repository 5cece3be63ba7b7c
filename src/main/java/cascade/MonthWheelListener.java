package cascade;

import area.LunarMonths;
import listener.WheelItemSelectedListener;
import callback.OnChangeCallback;
import adapter.ArrayWheelAdapter;

/**
 * Rebuilds the day wheel for the newly selected month of the current year, then fires the optional
 * change callback.
 */
public class MonthWheelListener implements WheelItemSelectedListener {
    public final CascadePickerHolder holder;

    public MonthWheelListener(CascadePickerHolder holder){
        this.holder = holder;
    }

    @Override
    public void onItemSelected(int index) {
        // Same offset shift as the year listener, so both resolve the same year.
        int year = holder.yearWheel.getCurrentItem() + holder.offset;

        // 日
        int currentItem = holder.dayWheel.getCurrentItem();
        int maxItem;
        // Same month-to-count mapping as the year listener. Before the leap slot the count uses
        // index + 1; after it, index itself.
        if (LunarMonths.leapMonth(year) != 0 && index > LunarMonths.leapMonth(year) - 1) {
            if (holder.monthWheel.getCurrentItem() == LunarMonths.leapMonth(year)) {
                holder.dayWheel.setAdapter(new ArrayWheelAdapter<>(LunarMonths.dayLabels(LunarMonths.leapMonthDays(year))));
                maxItem = LunarMonths.leapMonthDays(year);
            } else {
                holder.dayWheel.setAdapter(new ArrayWheelAdapter<>(LunarMonths.dayLabels(LunarMonths.monthDays(year, index))));
                maxItem = LunarMonths.monthDays(year, index);
            }
        } else {
            holder.dayWheel.setAdapter(new ArrayWheelAdapter<>(LunarMonths.dayLabels(LunarMonths.monthDays(year, index + 1))));
            maxItem = LunarMonths.monthDays(year, index + 1);
        }
        // Pulls the day selection back to the last item when the new month has fewer days.
        if (currentItem > maxItem - 1) {
            holder.dayWheel.setCurrentItem(maxItem - 1);
        }
        OnChangeCallback callback = holder.changeCallback;
        if (callback != null) {
            callback.onChange();
        }
    }
}
