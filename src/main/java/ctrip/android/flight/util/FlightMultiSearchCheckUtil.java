/*
 * Validates a multi-segment flight search before it proceeds. One check finds segments that share
 * a departure date and shows a yes/no confirmation; the other finds a segment dated after a later
 * segment and shows a custom dialog listing the segments in date order. Both checks drop the last
 * segment when its arrival city has neither a code nor an ID, and need at least two remaining
 * segments and a non-null fragment. Each returns true only when it has put up its dialog. The two
 * static flags are shared process-wide and are never read by the checks themselves, so callers
 * consult the getters before calling.
 */
package ctrip.android.flight.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import ctrip.android.flight.R;
import ctrip.android.flight.pageinfo.DeepCloneUtil;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.view.common.util.FlightDialogManager;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 多程中重复日期和日期倒置的校验
 */
public class FlightMultiSearchCheckUtil {
    /**
     * Both switches start on and keep whatever value was last set through the setters for the
     * whole process.
     */
    private static boolean checkRepeat = true;
    private static boolean checkInversion = true;

    /**
     * 校验是否有相同日期
     */
    public static boolean hasRepeatDateTime(ArrayList<MulityFlightSegmentViewModel> allSegments, Fragment fragment, String tag) {
        // The result is true only if a duplicate-date dialog was shown; the label and formatted
        // date are built while scanning pairs of segments.
        boolean ifDateRepeat = false;
        boolean hasDetailDate = false;
        StringBuilder departDateBuilder = new StringBuilder();
        StringBuilder titleBuilder = new StringBuilder();
        String departDate = "";
        ArrayList<MulityFlightSegmentViewModel> segments = new ArrayList<>();
        //最后一程未填写到达城市时不参与校验
        if (allSegments != null && allSegments.size() > 0) {
            int nSegmentCount = allSegments.size();
            // A last segment with an empty city code and cityID 0 counts as unfilled and is
            // skipped, so three segments with no arrival city on the third compare only the first
            // two.
            if (StringUtil.emptyOrNull(allSegments.get(nSegmentCount - 1).arriveCity.cityModel.cityCode) && allSegments.get(nSegmentCount - 1).arriveCity.cityModel.cityID == 0) {
                segments.addAll(allSegments.subList(0, nSegmentCount - 1));
            } else {
                segments.addAll(allSegments.subList(0, nSegmentCount));
            }
        }

        // With fewer than two usable segments, or no fragment to host the dialog, nothing is
        // checked and false is returned.
        if (segments.size() >= 2 && fragment != null) {
            for (int i = 0; i < segments.size() - 1; i++) {
                // The label is reset for each source segment so that it only names the segments of
                // the group being reported.
                titleBuilder.setLength(0);
                MulityFlightSegmentViewModel segmentSource = segments.get(i);
                if (segmentSource != null) {
                    titleBuilder.append("第").append(i + 1).append("程、");
                    for (int j = i + 1; j < segments.size(); j++) {
                        MulityFlightSegmentViewModel segmentTarget = segments.get(j);
                        if (segmentTarget != null && segmentTarget.departDate.equalsIgnoreCase(segmentSource.departDate)) {
                            // The display date is formatted once, from the first match, with
                            // pattern 11; later matches share the same date, so it is reused.
                            departDate = StringUtil.emptyOrNull(departDate) ? DateUtil.CalendarStrBySimpleDateFormat(segmentSource.departDate, 11) : departDate;
                            titleBuilder.append("第").append(j + 1).append("程、");
                            hasDetailDate = true;
                        }
                    }

                    if (hasDetailDate) {
                        // This drops the trailing "、" separator, so segments 1 and 3 with equal
                        // dates give "第1程、第3程".
                        titleBuilder.setLength(titleBuilder.length() - 1);
                        // Only the first source segment that has duplicates is reported; with
                        // dates A, B, A, B only segments 1 and 3 appear in the message.
                        break;
                    }
                }
            }
            // If the formatted date comes back empty, no dialog is shown and the method returns
            // false even though a duplicate was found.
            if (hasDetailDate && !StringUtil.emptyOrNull(departDate)) {
                departDateBuilder.append("您的").append(titleBuilder.toString()).append("均为\"").append(departDate).append("\"，").append("是否确认行程?");
                FlightCommonUtil.showExcute(fragment, "", departDateBuilder.toString(), "是", "否", true, true, tag);
                FlightActionLogUtil.logDevTrace("repeat_dialog_show");
                ifDateRepeat = true;
            }
        }
        return ifDateRepeat;
    }

    /**
     * 校验是否有倒置的日期
     */
    public static boolean hasInversionDateTime(ArrayList<MulityFlightSegmentViewModel> allSegments, Fragment fragment, final View.OnClickListener yesListener, final View.OnClickListener noListener, String tag) {
        // The result is true only when the custom inversion dialog is built and shown; the yes/no
        // listeners run before the dialog is dismissed.
        boolean ifDateInversion = false;
        final List<MulityFlightSegmentViewModel> segments = new ArrayList<>();
        //最后一程未填写到达城市时不参与校验
        if (allSegments != null && allSegments.size() >= 2) {
            int nSegmentCount = allSegments.size();
            if (StringUtil.emptyOrNull(allSegments.get(nSegmentCount - 1).arriveCity.cityModel.cityCode) && allSegments.get(nSegmentCount - 1).arriveCity.cityModel.cityID == 0) {
                segments.addAll(allSegments.subList(0, nSegmentCount - 1));
            } else {
                segments.addAll(allSegments.subList(0, nSegmentCount));
            }
        }

        if (segments.size() >= 2 && fragment != null) {
            StringBuilder departDateSB = new StringBuilder();
            for (int i = 0; i < segments.size() - 1; i++) {
                MulityFlightSegmentViewModel segmentSource = segments.get(i);
                if (segmentSource != null) {
                    for (int j = i + 1; j < segments.size(); j++) {
                        MulityFlightSegmentViewModel segmentTarget = segments.get(j);
                        if (segmentTarget != null) {
                            // Each departDate must parse as an integer here, because
                            // Integer.valueOf throws otherwise. Any earlier segment with a larger
                            // value than any later one counts, so values 5 then 3 are inverted.
                            if (Integer.valueOf(segmentSource.departDate) > Integer.valueOf(segmentTarget.departDate)) {
                                ifDateInversion = true;
                                break;
                            }
                        }
                    }
                    if (ifDateInversion) {
                        // The outer loop stops too, so detection ends at the first inverted pair
                        // found.
                        break;
                    }
                }
            }

            if (ifDateInversion) {
                // 按时间顺序重新排序
                List<MulityFlightSegmentViewModel> sortMultiSegements = (List<MulityFlightSegmentViewModel>) DeepCloneUtil.cloneObject(segments);
                if (sortMultiSegements != null && sortMultiSegements.size() >= 2) {
                    Collections.sort(sortMultiSegements, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareDepartDate((MulityFlightSegmentViewModel) o1, (MulityFlightSegmentViewModel) o2);
                        }

                        public int compareDepartDate(MulityFlightSegmentViewModel seg1, MulityFlightSegmentViewModel seg2) {
                            if (seg1 != null && seg2 != null && !StringUtil.emptyOrNull(seg1.departDate) && !StringUtil.emptyOrNull(seg2.departDate)) {
                                // Sorting compares date strings lexicographically while detection
                                // compared them as integers. A null segment or an empty date
                                // compares equal to anything and keeps its relative place.
                                return seg1.departDate.compareToIgnoreCase(seg2.departDate);
                            } else {
                                return 0;
                            }
                        }
                    });

                    // 生成日期倒置提示语
                    StringBuilder clmsgSB = new StringBuilder();
                    for (int i = 0; i < sortMultiSegements.size(); i++) {
                        MulityFlightSegmentViewModel multiSeg = sortMultiSegements.get(i);
                        if (multiSeg != null) {
                            String strDate = DateUtil.CalendarStrBySimpleDateFormat(multiSeg.departDate, 15);
                            // Numbers in the message follow the sorted order, not the segment's
                            // original position, and each line ends with a newline.
                            clmsgSB.append("第").append((i + 1)).append("程:")
                                    .append(multiSeg.departCity.cityModel.cityName).append("-").append(multiSeg.arriveCity.cityModel.cityName)
                                    .append(" ").append(strDate).append("\n");
                        }
                    }
                    if (clmsgSB.length() > 0) {
                        departDateSB.append(clmsgSB.toString());
                    } else {
                        // If no line could be built, the inversion is dropped and the method
                        // returns false.
                        ifDateInversion = false;
                    }
                } else {
                    ifDateInversion = false;
                }
            }
            if (ifDateInversion && departDateSB.length() > 0) {
                // A fragment that is not attached to an activity cannot host the dialog, so the
                // method returns false without showing it.
                if (fragment.getActivity() == null) {
                    return false;
                }
                LayoutInflater layoutInflater = LayoutInflater.from(fragment.getActivity());
                // A throwaway FrameLayout parent lets the layout resolve its root layout params
                // without being attached to anything.
                View inversionDialogView = layoutInflater.inflate(R.layout.flight_inquire_date_dialog, new FrameLayout(fragment.getActivity()), false);
                TextView tv_inquire_date_alert_message = (TextView) inversionDialogView.findViewById(R.id.tv_inquire_date_alert_message);
                Button btn_inquire_date_alert_no = (Button) inversionDialogView.findViewById(R.id.btn_inquire_date_alert_no);
                Button btn_inquire_date_alert_yes = (Button) inversionDialogView.findViewById(R.id.btn_inquire_date_alert_yes);
                tv_inquire_date_alert_message.setText(departDateSB.toString());
                // The dialog is shown before the button listeners are set; both listeners capture
                // this instance so that they can dismiss it.
                final CtripBaseDialogFragmentV2 inversionDialog = FlightDialogManager.showCustomViewDialog(fragment, fragment.getActivity(), inversionDialogView, true, true, tag);

                FlightActionLogUtil.logDevTrace("inversion_dialog_show", "");
                // Yes logs the click, runs the caller's listener and then dismisses. If the dialog
                // reference is null the click does nothing, not even the caller's listener.
                btn_inquire_date_alert_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inversionDialog != null) {
                            FlightActionLogUtil.logDevTrace("inversion_dialog_click_yes", "");
                            if (yesListener != null) {
                                yesListener.onClick(v);
                            }
                            inversionDialog.dismiss();
                        }
                    }
                });
                // No mirrors yes: it logs, runs the caller's no listener and then dismisses.
                btn_inquire_date_alert_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inversionDialog != null) {
                            FlightActionLogUtil.logDevTrace("inversion_dialog_click_no", "");
                            if (noListener != null) {
                                noListener.onClick(v);
                            }
                            inversionDialog.dismiss();
                        }
                    }
                });
            }
        }

        return ifDateInversion;
    }

    public static boolean ifCheckRepeat() {
        return checkRepeat;
    }

    /**
     * The flag is static, so a change applies to every later caller until it is set again.
     */
    public static void setCheckRepeat(boolean checkRepeat) {
        FlightMultiSearchCheckUtil.checkRepeat = checkRepeat;
    }

    public static boolean ifCheckInversion() {
        return checkInversion;
    }

    public static void setCheckInversion(boolean checkInversion) {
        FlightMultiSearchCheckUtil.checkInversion = checkInversion;
    }
}
