/*
 * Keeps, in static fields shared by the whole process, the list positions of the three
 * recommendation areas on the international flight list and the title of the third. Positions
 * start at built-in defaults and can be overwritten either from a JSON string in static data or
 * from server plan items, whose area type selects which position to set.
 */
package ctrip.android.flight.model.intl;

import android.text.TextUtils;

import ctrip.android.flight.business.global.model.FlightRecommendPlanItemInformationModel;
import ctrip.android.flight.view.common.util.FlightCommonUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightIntlListRmdConfigModel {
    /**
     * Area type codes that updatePosition matches against each plan item's recommendAreaType.
     */
    public static final int FIRST_RECOMMEND_AREA = 1;//旁边航线
    public static final int SECOND_RECOMMEND_AREA = 2;//其他日期
    public static final int THIRD_RECOMMEND_AREA = 3;//多种推荐

    //    List页默认值
    public static int firstRecommendPosition = 1;
    public static int secondRecommendPosition = 8;
    public static int thirdRecommendPosition = 9999;
    public static String multiNearLineTitle = "临近航线推荐";


    /**
     * An empty MultiRecommendAreaSetting value or text that is not JSON leaves every value as it
     * was. Keys are read in order, so a missing key stops the rest: for
     * {"FirstArea":2,"SecondArea":6} first becomes 2 and second 6, while third and the title keep
     * their old values.
     */
    public static void updatePosition() {
        String jsonString = FlightCommonUtil.getStaticDataByKey("MultiRecommendAreaSetting", "");
        if (!TextUtils.isEmpty(jsonString)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(jsonString);
                firstRecommendPosition = jsonObject.getInt("FirstArea");
                secondRecommendPosition = jsonObject.getInt("SecondArea");
                thirdRecommendPosition = jsonObject.getInt("ThirdArea");
                multiNearLineTitle = jsonObject.getString("ThirdAreaTitle");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Items whose area type is not 1, 2 or 3 are skipped, and when two items share a type the
     * later position wins; the title is not touched. The list must not be null.
     */
    public static void updatePosition(ArrayList<FlightRecommendPlanItemInformationModel> rmdConfigModel) {

        for (FlightRecommendPlanItemInformationModel model : rmdConfigModel) {
            switch (model.recommendAreaType) {
                case FlightIntlListRmdConfigModel.FIRST_RECOMMEND_AREA:
                    firstRecommendPosition = model.recommendAreaPosition;
                    break;
                case FlightIntlListRmdConfigModel.SECOND_RECOMMEND_AREA:
                    secondRecommendPosition = model.recommendAreaPosition;
                    break;
                case FlightIntlListRmdConfigModel.THIRD_RECOMMEND_AREA:
                    thirdRecommendPosition = model.recommendAreaPosition;
                    break;
            }

        }
    }

}
