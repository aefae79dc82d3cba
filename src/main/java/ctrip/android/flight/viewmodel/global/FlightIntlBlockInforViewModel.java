/*
 * Builds the texts of a waiting block for an international booking from an
 * IntlBookingWaitPageInforSearchResponse. setViewModelFromService copies the basic titles, turns
 * notes of type 1 into a map from action key to title and subtitle, and joins the segments into
 * one multi-line description. getBlockMainTitle and getBlockSubTitle then pick from the basic
 * titles while booking, or from the note stored under the action's value otherwise, with fixed
 * default main titles.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.android.flight.business.common.IntlBookingWaitPageInforSearchResponse;
import ctrip.android.flight.business.common.model.DynamicNoteInformationModel;
import ctrip.android.flight.business.common.model.FlightSegmentInforModel;
import ctrip.android.flight.business.common.model.TripNoteInfoModel;
import ctrip.android.flight.business.enumclass.IntlFlightBookQueryActionEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.foundation.util.JsonUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightIntlBlockInforViewModel extends ViewModel {
    public String policyName = "";
    public String airlineLogo = "";
    public String title = "";
    public String subTitle = "";
    public HashMap<String, FlightIntlBlockInforNoteViewModel> noteMap = new HashMap<>();
    public String segmentInforDesc = "";

    public void setViewModelFromService (CtripBusinessBean responseBean) {
        // Any other bean type, or null, leaves every field unchanged.
        if (responseBean != null && responseBean instanceof IntlBookingWaitPageInforSearchResponse) {
            IntlBookingWaitPageInforSearchResponse inforSearchResponse = (IntlBookingWaitPageInforSearchResponse) responseBean;
            this.policyName = inforSearchResponse.basicInfoModel.policyName;
            this.airlineLogo = inforSearchResponse.basicInfoModel.airlineLogo;
            this.title = inforSearchResponse.basicInfoModel.title;
            if (StringUtil.isNotEmpty(title)) {
                // Puts the policy name in place of the {0} placeholder: title "{0} checking" with
                // policy name "P" becomes "P checking".
                this.title = title.replace("{0}", inforSearchResponse.basicInfoModel.policyName);
            }
            this.subTitle = inforSearchResponse.basicInfoModel.subTitle;

            // Rebuilding or clearing the map keeps notes from an earlier response from mixing into
            // this one.
            if (noteMap == null) {
                noteMap = new HashMap<>();
            } else if (!noteMap.isEmpty()) {
                noteMap.clear();
            }

            for (DynamicNoteInformationModel n : inforSearchResponse.noteList) {
                switch (n.type) {
                    // Only notes of type 1 are read. Their content is a JSON object whose keys are
                    // later looked up as the string form of an action's value.
                    case 1: {
                        JSONObject rootJson = null;
                        try {
                            // Content that does not parse prints a stack trace and leaves rootJson
                            // null, so that note is skipped.
                            rootJson = new JSONObject(n.content);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (rootJson != null) {
                            Iterator<String> its = rootJson.keys();
                            if (its != null) {
                                while (its.hasNext()) {
                                    String key = its.next();
                                    if (StringUtil.isNotEmpty(key)) {
                                        try {
                                            // Each key converts on its own; a value that is not a
                                            // JSON object throws and only that key is skipped. A
                                            // later note with the same key replaces the earlier
                                            // entry.
                                            FlightIntlBlockInforNoteViewModel tempValue = (FlightIntlBlockInforNoteViewModel) JsonUtil.jsonToSimpleObject(rootJson.getJSONObject(key), FlightIntlBlockInforNoteViewModel.class);
                                            if (tempValue != null) {
                                                if (StringUtil.isNotEmpty(tempValue.title)) {
                                                    String titleTempValue = tempValue.title;
                                                    // Uses the policy name already set from the response
                                                    // above.
                                                    titleTempValue = titleTempValue.replace("{0}", policyName);
                                                    tempValue.title = titleTempValue;
                                                }
                                                noteMap.put(key, tempValue);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                    default:
                        break;
                }
            }

            // Each segment yields its title, then its trip note contents, each followed by a
            // space, and a newline; segments "A" with notes "n1", "n2" and "B" with none give "A
            // n1 n2 \nB \n".
            StringBuilder segmentSb = new StringBuilder();
            for (FlightSegmentInforModel m : inforSearchResponse.segmentList) {
                segmentSb.append(m.title).append(" ");
                for (TripNoteInfoModel m2 : m.tripNotesList) {
                    segmentSb.append(m2.content).append(" ");
                }
                segmentSb.append("\n");
            }
            this.segmentInforDesc = segmentSb.toString();
        }
    }

    /**
     * Returns null when the map is null or empty or has no entry for the key.
     */
    public FlightIntlBlockInforNoteViewModel getNoteModelByActionType (String type) {
        FlightIntlBlockInforNoteViewModel tempValue = null;
        if (noteMap != null && !noteMap.isEmpty()) {
            tempValue = noteMap.get(type);
        }
        return tempValue;
    }

    /**
     * While booking, the response title is used, with a fixed default when it is empty. Otherwise
     * the note for the action supplies the title. If it is absent or empty, a fixed text is chosen
     * by action, and a null action gives "".
     */
    public String getBlockMainTitle (IntlFlightBookQueryActionEnum actionEnum, boolean beBooking) {
        String mainTitle = "";
        if (beBooking) {
            mainTitle = this.title;
            if (StringUtil.isEmpty(mainTitle)) {
                mainTitle = "航空公司正在帮您验证机票";
            }
        } else {
            if (actionEnum != null) {
                FlightIntlBlockInforNoteViewModel tempValue = getNoteModelByActionType("" + actionEnum.getValue());
                if (tempValue != null) {
                    mainTitle = tempValue.title;
                }
                if (StringUtil.isEmpty(mainTitle)) {
                    switch (actionEnum) {
                        case NULL: {
                            mainTitle = "航空公司正在帮您验证机票";
                        }
                        break;
                        case ACTION_BOOK_QUERY_SUCCESS: {
                            mainTitle = "航空公司机票验证成功";
                        }
                        break;
                        case ACTION_BOOK_QUERY_FAIL: {
                            mainTitle = "航空公司机票验证失败";
                        }
                        break;
                        case ACTION_BOOK_QUERY_IN_PROCESS: {
                            mainTitle = "航空公司正在帮您验证机票";
                        }
                        break;
                        default: {
                            mainTitle = "航空公司正在帮您验证机票";
                        }
                        break;
                    }
                }
            }
        }
        return mainTitle;
    }

    /**
     * Unlike the main title, there is no fixed default: the result is "" when the action is null
     * or has no note.
     */
    public String getBlockSubTitle (IntlFlightBookQueryActionEnum actionEnum, boolean beBooking) {
        String subTitle = "";
        if (beBooking) {
            subTitle = this.subTitle;
        } else {
            if (actionEnum != null) {
                FlightIntlBlockInforNoteViewModel tempValue = getNoteModelByActionType("" + actionEnum.getValue());
                if (tempValue != null) {
                    subTitle = tempValue.subTitle;
                }
            }
        }
        return subTitle;
    }
}
