/*
 * Wraps the platform time picker in a DialogFragment. newInstance stores the listener, start time
 * and clock mode, and onCreateDialog reads them each time the dialog is built. On confirm, the
 * chosen time is snapped by nearestSelectable and saved as selectedTime before the listener is
 * told. The listener and getSelectedTime therefore always agree.
 */
package company.coutloot.utils.datepickerui.time

import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle

/**
 * Time picker shown through the platform fragment manager. When selectable times are set, the
 * picked time snaps to the nearest of them before the listener hears about it.
 */
@Suppress("DEPRECATION")
class TimePickerDialog : DialogFragment() {

    interface OnTimeSetListener {
        fun onTimeSet(view: TimePickerDialog, hourOfDay: Int, minute: Int, second: Int)
    }

    private var callback: OnTimeSetListener? = null
    private var selectedTime = Timepoint(0, 0)
    private var is24HourMode = false
    private var selectableTimes: Array<Timepoint>? = null

    /** A copy, so the caller may change it without moving the dialog's selection. */
    fun getSelectedTime() = Timepoint(selectedTime)

    fun setSelectableTimes(times: Array<Timepoint>) {
        // sortedArray returns a sorted copy, so the caller's array keeps its order; the sorting
        // makes ties in nearestSelectable go to the earlier time.
        selectableTimes = times.sortedArray()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        android.app.TimePickerDialog(activity, { _, hourOfDay, minute ->
            selectedTime = nearestSelectable(Timepoint(hourOfDay, minute))
            // second is 0 unless the time it snapped to carries seconds.
            callback?.onTimeSet(this, selectedTime.hour, selectedTime.minute, selectedTime.second)
        }, selectedTime.hour, selectedTime.minute, is24HourMode)

    private fun nearestSelectable(time: Timepoint): Timepoint {
        val times = selectableTimes
        if (times.isNullOrEmpty()) return time
        // Distance is compareTo's difference in seconds. With 10:00 and 10:30 selectable, 10:15 is
        // 900 seconds from both, and minByOrNull keeps the first of them, 10:00.
        return times.minByOrNull { Math.abs(it.compareTo(time)) }!!
    }

    companion object {
        @JvmStatic
        fun newInstance(callback: OnTimeSetListener?, hourOfDay: Int, minute: Int, is24HourMode: Boolean) =
            TimePickerDialog().apply {
                this.callback = callback
                this.selectedTime = Timepoint(hourOfDay, minute)
                this.is24HourMode = is24HourMode
            }
    }
}
