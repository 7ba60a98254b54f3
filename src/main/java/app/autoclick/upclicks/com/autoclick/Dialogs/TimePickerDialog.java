/*
 * Opens the platform time picker at the current hour and minute in 12-hour mode, then reports the
 * chosen time to a TimeSelectionView as a 24-hour "HH:mm" string.
 */
package app.autoclick.upclicks.com.autoclick.Dialogs;

import android.content.Context;
import android.widget.TimePicker;

import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Views.TimeSelectionView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimePickerDialog {

    public static void fire(Context context, TimeSelectionView  timeSelectionView){
        Calendar mcurrentTime = Calendar.getInstance();
        final int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        final int minute = mcurrentTime.get(Calendar.MINUTE);
        android.app.TimePickerDialog mTimePicker;
        mTimePicker = new android.app.TimePickerDialog(context, new android.app.TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                // Only hour and minute are set on a fresh calendar; the date and seconds keep
                // their current values, which do not affect the HH:mm output. Example: picking
                // 3:05 PM gives selectedHour 15 and selectedMinute 5, which is formatted as
                // "15:05".
                Calendar datetime = Calendar.getInstance(Locale.ENGLISH);
                datetime.set(Calendar.HOUR_OF_DAY, selectedHour);



                DateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                datetime.set(Calendar.MINUTE, selectedMinute);
                timeSelectionView.onTimeSelected(format.format(datetime.getTime()));

            }
        }, hour, minute, false);
        mTimePicker.setTitle(context.getString(R.string.chosetime));
        mTimePicker.show();
    }
}
