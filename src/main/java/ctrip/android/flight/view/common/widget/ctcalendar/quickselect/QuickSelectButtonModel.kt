/*
 * One quick-select button: its range kind, number, label and selection.
 */
package ctrip.android.flight.view.common.widget.ctcalendar.quickselect

data class QuickSelectButtonModel(
    val type: FlightCalendarQuickSelectTypeEnum,
    val value: Int,
    val title: String,
    var isSelected: Boolean
)
