/*
 * The callbacks the inland list's parts use: getters expose the last selection, the departure city
 * and the modes, and the remaining methods report taps and city operations to the implementer.
 */
package ctrip.android.flight.view.inquire.widget.citylist.inland;

import com.ctrip.flight.kmm.shared.business.model.FlightCityPageDataBoardItemModelKMM;

import java.util.ArrayList;

import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;

/**
 * 国内城市列表的选择状态：热门区域、主题城市卡片据此标出已选城市并回传点击
 */
public interface InlandCityListConfig {

    FlightCityModel getLastSelectCityModel();

    ArrayList<FlightCityModel> getLastSelectCityModels();

    FlightCityModel getDepartCityModel();

    boolean isFilterGlobal();

    boolean isMultiSelMode();

    /**
     * Receives the trace area along with the city, so the implementer can tell which part of the
     * list the tap came from.
     */
    void onCitySelected(FlightCityModel cityModel, FlightCityPageGeneralInfo.TraceAreaType traceAreaType);

    int operateOneCity(FlightCityModel cityModel, int operateType);

    int operateOneCity(FlightCityModel cityModel);

    boolean isDepartCity();

    boolean isSupportSideIndexBar();

    boolean isCityEqualsInMultiStatus(FlightCityModel cityModel, FlightCityModel selectedCityModel);

    /**
     * Returns a string key for a city, leaving it to the implementer how cities are compared.
     */
    String genCompareCityKey(FlightCityModel cityModel);

    /** A city of a topic (a board of the topic list) was tapped. */
    void onTopicListSelected(FlightCityPageDataBoardItemModelKMM item, int position);
}
