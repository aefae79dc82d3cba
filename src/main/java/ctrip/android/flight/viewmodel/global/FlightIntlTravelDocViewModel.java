/*
 * Carries the travel document query of the international fill-in page: the parameter string to
 * send, and the result code, message and three lists that come back. setup copies a response over
 * these fields. It never touches travelDocParamString. A null response changes nothing.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.android.flight.business.common.FlightTravelDocSearchResponse;
import ctrip.android.flight.business.common.model.FlightTravelDocInformationModel;
import ctrip.android.flight.business.common.model.FlightTravelDocTextRefInformationModel;
import ctrip.android.flight.business.common.model.FlightTravelNoteExtendInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 国际填写页的签证（出行证件）查询：查询参数（详情页note类别14下发）和查询结果
 */
public class FlightIntlTravelDocViewModel extends ViewModel {
    public String travelDocParamString = "";
    public int result = 0;
    public String resultMessage = "";
    public ArrayList<FlightTravelDocInformationModel> docList = new ArrayList<>();
    public ArrayList<FlightTravelDocTextRefInformationModel> docTextList = new ArrayList<>();
    public ArrayList<FlightTravelNoteExtendInformationModel> noteExtendList = new ArrayList<>();

    /**
     * Copies the result and the lists straight from the response. The lists are shared by
     * reference, not copied, so later changes to the response's lists also show here.
     */
    public void setup(FlightTravelDocSearchResponse response) {
        if (response == null) {
            return;
        }
        result = response.result;
        resultMessage = response.resultMessage;
        docList = response.docList;
        docTextList = response.docTextList;
        noteExtendList = response.noteExtendList;
    }
}
