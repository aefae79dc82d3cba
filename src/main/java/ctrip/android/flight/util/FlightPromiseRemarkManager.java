/*
 * Shows one randomly chosen service-promise remark, with its icon and text, in a bound container
 * and logs one impression per showing. Remarks come either from server models through loadData or
 * from a JSON entry in the static-data table through initData; both clear the list and pick a
 * random index. The expected order is to load data, call bindView, call refreshView, report the
 * content height through setShowState, then call end, which logs at most once and chooses the next
 * remark.
 */
package ctrip.android.flight.util;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.business.model.SubNoteModelModel;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.business.ViewModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提示控件
 */
public class FlightPromiseRemarkManager extends ViewModel {
    private ArrayList<FlightPromiseRemarkModel> remarkList = new ArrayList<>();
    /**
     * This is armed by setShowState and consumed by end, so the impression is logged at most once
     * per end call.
     */
    private boolean logPending = false;

    private boolean rendered = false;
    /**
     * A value of -1 means the list is empty or no remark has been picked yet.
     */
    private int currentIndex = -1;
    private ImageView iconView;
    private TextView textView;

    public FlightPromiseRemarkManager() {
    }

    public void loadData(ArrayList<SubNoteModelModel> data) {
        // The list is cleared first, so null or empty data leaves no remarks and an index of -1.
        remarkList.clear();
        if (data != null && data.size() > 0) {
            for (SubNoteModelModel subNoteModel : data) {
                FlightPromiseRemarkModel model = new FlightPromiseRemarkModel();
                model.icon = subNoteModel.subIcon;
                model.content = subNoteModel.subContent;
                remarkList.add(model);
            }

        }
        currentIndex = randomIndex();
    }

    public void initData() {
        remarkList.clear();
        String json = IncrementDBUtil.getTableFlightStaticDataByKey("ServiceGuaranteeForHome");
        try {
            // If the JSON cannot be parsed, the list stays empty and the index ends up at -1.
            JSONArray array = new JSONArray(json);
            JSONArray subNoteList = null;
            if (array != null && array.length() > 0) {
                for (int i = 0; i < FlightJsonParser.getJArrayLength(array); i++) {
                    JSONObject object = FlightJsonParser.getFromJArray(array, i);
                    // Only the first entry whose noteType is 2 supplies remarks; a missing
                    // noteType reads as -1 and is skipped.
                    if (FlightJsonParser.getFromJSON(object, "noteType", Integer.class, -1) == 2) {
                        subNoteList = FlightJsonParser.getFromJSON(object, "subNoteList", JSONArray.class);
                        break;
                    }
                }
            }
            if (subNoteList != null && subNoteList.length() > 0) {
                for (int i = 0; i < FlightJsonParser.getJArrayLength(subNoteList); i++) {
                    JSONObject subJSONObject = FlightJsonParser.getFromJArray(subNoteList, i);
                    String subIcon = FlightJsonParser.getFromJSON(subJSONObject, "subIcon", String.class);
                    String subContent = FlightJsonParser.getFromJSON(subJSONObject, "subContent", String.class);

                    FlightPromiseRemarkModel model = new FlightPromiseRemarkModel();
                    model.icon = subIcon;
                    model.content = subContent;
                    remarkList.add(model);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        currentIndex = randomIndex();
    }

    public class FlightPromiseRemarkModel extends ViewModel {
        String icon = "";
        String content = "";
    }

    public boolean hasData() {
        return remarkList != null && remarkList.size() > 0;
    }

    public void bindView(ViewGroup container) {
        if (container != null) {
            iconView = (ImageView) container.findViewById(R.id.flight_support_icon);
            textView = (TextView) container.findViewById(R.id.flight_support_remark);
        }
    }

    public void refreshView() {
        if (remarkList != null) {
            // A stale index, for example after a reload with fewer remarks, is replaced by a fresh
            // random pick.
            if (currentIndex < 0 || currentIndex >= remarkList.size()) {
                currentIndex = randomIndex();
            }
            if (currentIndex >= 0 && remarkList.size() > currentIndex) {
                FlightPromiseRemarkModel model = remarkList.get(currentIndex);
                // The image is loaded only for a non-empty icon, so an entry without one leaves
                // the view's current image in place.
                if (iconView != null && !StringUtil.emptyOrNull(model.icon)) {
                    FlightCommonUtil.processImageLoad(FlightPromiseRemarkManager.class.getName(), iconView, model.icon, false);
                }

                if (textView != null) {
                    textView.setText(model.content);
                }
                // rendered is set only when a remark was actually placed, which gates the
                // impression log in setShowState.
                rendered = true;
            }
        }
    }

    private int randomIndex() {
        int index = -1;
        if (remarkList != null && remarkList.size() > 0) {
            // Math.random is in [0, 1), so the index falls in 0 to size-1; for example, size 3
            // with 0.7 gives 2.
            index = (int) (Math.random() * remarkList.size());
        }
        return index;
    }

    /**
     * This picks its own random remark and neither reads nor changes currentIndex.
     */
    public String getTextRandom() {
        if (this.remarkList != null) {
            int index = randomIndex();
            if (index >= 0 && this.remarkList.size() > index) {
                return remarkList.get(index).content;
            }
        }
        return "";
    }

    public void setShowState(int contentHeight) {
        // The impression is armed only after a render and when the content is taller than 99dp
        // converted to pixels.
        if (this.rendered && contentHeight > DeviceInfoUtil.getPixelFromDip(99f)) {
            logPending = true;
        }
    }

    public void end() {
        if (logPending) {
            logPending = false;
            logCode();
            // A new remark is chosen only after a logged impression. rendered is cleared on every
            // call, so another refreshView is needed before the next log.
            currentIndex = randomIndex();
        }
        rendered = false;
    }

    public void logCode() {
        FlightActionLogUtil.logAction("c_promise_random_show");
    }
}
