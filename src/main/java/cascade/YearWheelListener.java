package cascade;

import area.LunarMonths;
import callback.OnChangeCallback;
import listener.WheelItemSelectedListener;
import adapter.ArrayWheelAdapter;

/**
 * Drives the month and day wheels from the year wheel. Both are rebuilt on every year change, and
 * the change callback fires last.
 */
public class YearWheelListener implements WheelItemSelectedListener {
    public final CascadePickerHolder holder;

    public YearWheelListener(CascadePickerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(int index) {
        // Wheel index shifted by holder.offset to reach the year; e.g. offset 1950 and index 0 give
        // year = 1950.
        int year = index + holder.offset;
        // 设置月
        holder.monthWheel.setAdapter(new ArrayWheelAdapter<>(LunarMonths.monthLabels(year)));
        // A year with a leap month moves a kept month position at or past that slot down by one;
        // e.g. leapMonth 3 and current 3 become 4. Otherwise the position is applied again to the
        // new adapter.
        if (LunarMonths.leapMonth(year) != 0 && holder.monthWheel.getCurrentItem() > LunarMonths.leapMonth(year) - 1) {
            holder.monthWheel.setCurrentItem(holder.monthWheel.getCurrentItem() + 1);
        } else {
            holder.monthWheel.setCurrentItem(holder.monthWheel.getCurrentItem());
        }

        // 日
        int currentItem = holder.dayWheel.getCurrentItem();
        int maxItem;
        // Maps the month position to a day count. With leapMonth 3: position 2 reads monthDays(year, 3),
        // position 3 (leap) reads leapMonthDays, position 4 reads monthDays(year, 4).
        if (LunarMonths.leapMonth(year) != 0 && holder.monthWheel.getCurrentItem() > LunarMonths.leapMonth(year) - 1) {
            if (holder.monthWheel.getCurrentItem() == LunarMonths.leapMonth(year)) {
                holder.dayWheel.setAdapter(new ArrayWheelAdapter<>(LunarMonths.dayLabels(LunarMonths.leapMonthDays(year))));
                maxItem = LunarMonths.leapMonthDays(year);
            } else {
                holder.dayWheel.setAdapter(new ArrayWheelAdapter<>(LunarMonths.dayLabels(LunarMonths.monthDays(year, holder.monthWheel.getCurrentItem()))));
                maxItem = LunarMonths.monthDays(year, holder.monthWheel.getCurrentItem());
            }
        } else {
            holder.dayWheel.setAdapter(new ArrayWheelAdapter<>(LunarMonths.dayLabels(LunarMonths.monthDays(year, holder.monthWheel.getCurrentItem() + 1))));
            maxItem = LunarMonths.monthDays(year, holder.monthWheel.getCurrentItem() + 1);

        }
        // Keeps the day selection inside the new list; e.g. current 7 with 5 items becomes 4.
        if (currentItem > maxItem - 1) {
            holder.dayWheel.setCurrentItem(maxItem - 1);
        }
        // The callback is optional and runs only after both wheels hold their new adapters.
        OnChangeCallback callback = holder.changeCallback;
        if (callback != null) {
            callback.onChange();
        }
    }
}
