/*
 * Shows a date picker opened at today's date and hands the chosen day to a listener.
 */
package com.zentanex.social.utils;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/** Opens a date picker and hands the picked day, as epoch millis, to a listener. */
public final class DatePickerUtils {
    public static DatePickerDialog showDatePicker(Context context, OnDatePickedListener listener) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // clear drops the time fields first, so the result is midnight in the default time
            // zone rather than the current time of day. The month is 0-based, as both the dialog
            // and Calendar.set use it, so 1 March arrives as month 2.
            picked.clear();
            picked.set(year, month, day);
            listener.onDatePicked(picked.getTimeInMillis());
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.show();
        return dialog;
    }

    public interface OnDatePickedListener {
        void onDatePicked(long millis);
    }
}
