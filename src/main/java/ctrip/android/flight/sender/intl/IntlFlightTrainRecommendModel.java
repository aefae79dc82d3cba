/*
 * Turns a list of recommendation detail records into a flat view model for a combined flight and
 * train suggestion. Each record's detailType decides which field it fills. Type 2 records are
 * appended as route segments in list order, and the other types overwrite a single string field.
 */
package ctrip.android.flight.sender.intl;

import ctrip.android.flight.business.global.model.FlightRecommendPlanDetailInformationModel;
import ctrip.android.flight.sender.global.model.FlightSegmentType;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * view model
 */
public class IntlFlightTrainRecommendModel extends ViewModel {

    public int recommendAreaType = 0;
    public String flightTrainLogo = "";
    public String trainLogo = "";
    public String flightLogo = "";
    /**
     * Each entry is a map keyed by DEPART_KEY, ARRIVE_KEY and SEGMENT_TYPE; the list stays null
     * until setDataForModel first runs.
     */
    public List<Map<String, Object>> segments;
    public String inquireParam = "";
    public String priceInfo = "";

    public static final String DEPART_KEY = "depart";
    public static final String ARRIVE_KEY = "arrive";
    public static final String SEGMENT_TYPE = "segmentType";

    public IntlFlightTrainRecommendModel() {
    }

    public IntlFlightTrainRecommendModel(int _recommendAreaType, List<FlightRecommendPlanDetailInformationModel> messages) {
        recommendAreaType = _recommendAreaType;
        setViewModelFromServiceModel( messages);
    }

    public void setViewModelFromServiceModel(List<FlightRecommendPlanDetailInformationModel> messages) {
        // Null or empty input returns early, so segments is never created on that path.
        if (messages == null || messages.size() <= 0) {
            return;
        }

        for (FlightRecommendPlanDetailInformationModel message : messages) {
            setDataForModel( message);
        }
    }

    public void setDataForModel(FlightRecommendPlanDetailInformationModel message) {

        // Created on the first record of any type, so after one call segments is non-null even
        // when no type 2 record arrives.
        if (segments == null) {
            segments = new ArrayList<>();
        }

        // Unlisted detailType values are ignored, and for types other than 2 a later record of the
        // same type replaces the earlier value.
        switch (message.detailType) {
            case 1: {

                flightTrainLogo = message.contentA;
            }
            break;
            case 2: {
                //按照排序放入数组
                Map<String, Object> segment = new HashMap<>();
                segment.put(DEPART_KEY, message.contentA);
                segment.put(ARRIVE_KEY, message.contentB);
                // A flag of 2 marks a train leg, and every other flag value is treated as a
                // flight.
                segment.put(SEGMENT_TYPE, message.flag == 2 ? FlightSegmentType.TRAIN : FlightSegmentType.FLIGHT);
                segments.add(segment);
            }
            break;
            case 3: {
                priceInfo = message.contentA;
            }
            break;
            case 4: {
                trainLogo = message.contentA;
            }
            break;
            case 5: {
                flightLogo = message.contentA;
            }
            break;
            case 6: {
                inquireParam = message.contentA;
            }
            break;
        }
    }
}
