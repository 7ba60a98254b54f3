/*
 * Opens the system date picker on today's date and passes the picked day to DateSelector as a
 * yyyy-MM-dd string. The same Calendar both supplies the start date and receives the picked year,
 * month and day. Days before today are disabled.
 */
package app.autoclick.upclicks.com.autoclick.Dialogs;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePicker {

    public static void fire(Context context, DateSelector dateSelector) {
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(android.widget.DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // Only year, month and day are replaced; the time of day stays as it was when fire
                // was called, which the date-only format drops.
                mcurrentDate.set(Calendar.YEAR, selectedyear);
                mcurrentDate.set(Calendar.MONTH, selectedmonth);
                mcurrentDate.set(Calendar.DAY_OF_MONTH, selectedday);

                // Locale.US keeps the digits ASCII whatever the device language; a picked month of
                // 0 is formatted as "01" because Calendar months start at 0.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                dateSelector.onGetDate(format.format(mcurrentDate.getTime()));
            }
        }, mYear, mMonth, mDay);
        // The minimum is ten seconds (10000 ms) before now, so today stays selectable while
        // earlier days are not.
        mDatePicker.getDatePicker().setMinDate(new Date().getTime()-10000);
        mDatePicker.show();
    }

    public interface DateSelector{
        void onGetDate(String date);
    }
}
