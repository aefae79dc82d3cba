/*
 * Builds a flight-and-train combination recommendation from a list of plan detail entries.
 * detailType routes each entry into a logo, a price hint, a query parameter or a route segment
 * map. Entries are applied in order, so later ones overwrite the text fields while segment maps
 * accumulate in segments.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.global.model.FlightRecommendPlanDetailInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @功能描述 航班火车组合的推荐模型
 */

public class IntlFlightTrainRecommendModel extends ViewModel{
    /**
     * Keys of each segment map; SEGMENT_TYPE holds a FlightSegmentType value.
     */
    public static final String DEPART_KEY = "depart";
    public static final String ARRIVE_KEY = "arrive";
    public static final String SEGMENT_TYPE = "segmentType";
    public int recommendAreaType = 0;
    public String flightTrainLogo = "";
    public String trainLogo = "";
    public String flightLogo = "";
    public String inquireParam = "";//查询参数
    public String priceInfo = "";
    /**
     * Created on the first setDataForModel call and stays null when no entries are applied.
     */
    public List<Map<String, Object>> segments;
    public IntlFlightTrainRecommendModel(){}

    public IntlFlightTrainRecommendModel(int recommendAreaType, List<FlightRecommendPlanDetailInformationModel> modelList){
        this.recommendAreaType = recommendAreaType;
        setViewModelFromServiceModel(modelList);
    }

    public void setViewModelFromServiceModel(List<FlightRecommendPlanDetailInformationModel> modelList){
        // A null or empty list leaves every field untouched, segments included.
        if (modelList != null && modelList.size() > 0) {
            for (FlightRecommendPlanDetailInformationModel model : modelList) {
                setDataForModel(model);
            }
        }
    }

    public void setDataForModel(FlightRecommendPlanDetailInformationModel model){
        if (segments == null) segments = new ArrayList<>();
        // Any detail type not listed is ignored, but segments has already been created by then.
        switch (model.detailType) {
            case 1:// logo
                this.flightTrainLogo = model.contentA;
                break;
            case 2:
                Map<String, Object> map = new HashMap<>();
                map.put(DEPART_KEY, model.contentA);
                map.put(ARRIVE_KEY, model.contentB);
                // A flag of exactly 0x2 marks a train leg; any other flag value marks a flight
                // leg.
                map.put(SEGMENT_TYPE,model.flag == 0x2? FlightSegmentType.TRAIN:FlightSegmentType.FLIGHT);
                segments.add(map);
                break;
            case 3:// 文字提示
                this.priceInfo = model.contentA;
                break;
            case 4:// 铁路
                this.trainLogo = model.contentA;
                break;
            case 5:// 飞机
                this.flightLogo = model.contentA;
                break;
            case 6:
                this.inquireParam = model.contentA;
                break;
        }
    }
}
