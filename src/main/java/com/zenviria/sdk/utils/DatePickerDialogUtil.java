/*
 * Builds and shows a material dialog holding a date picker. The picker opens on a restored date,
 * or else on the current day and month eighteen years back, and dates after now are not allowed.
 * The caller's listener gets the picked date only when the positive button is pressed, and the
 * dialog then dismisses itself. The dialog is returned already showing.
 */
package com.zenviria.sdk.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DatePickerDialogUtil {
    public static MaterialDialog createDatePickerDialog (
            Context context,
            String title,
            Date restoredDate,
            final DatePickerDialog.OnDateSetListener listener) {
        int day;
        int month;
        int year;
        if (restoredDate == null) {
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            day = calendar.get(Calendar.DAY_OF_MONTH);
            month = calendar.get(Calendar.MONTH);
            // With no restored date the start is the current year minus 18, keeping today's month
            // and day.
            year = calendar.get(Calendar.YEAR) - 18;
        } else {
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            calendar.setTime(restoredDate);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based, which is the form DatePicker.init expects.
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
        }

        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .title(title)
                .customView(R.layout.date_picker, false)
                .positiveText(R.string.done_button)
                .build();
        final DatePicker datePicker = (DatePicker) materialDialog.getCustomView().findViewById(R.id.date_picker);
        DatePicker.OnDateChangedListener onDateChangedListener = new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Re-initialises the picker with the newly chosen values and reattaches this same
                // listener.
                datePicker.init(year, monthOfYear, dayOfMonth, this);
            }
        };
        // The maximum is set before init, so dates after the current moment cannot be chosen.
        datePicker.setMaxDate(System.currentTimeMillis());
        datePicker.init(year, month, day, onDateChangedListener);
        // This listener replaces the button's own handling, so the dialog has to be dismissed here
        // by hand after reporting the date.
        materialDialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(view -> {
            listener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            materialDialog.dismiss();
        });
        materialDialog.show();
        return materialDialog;
    }
}
