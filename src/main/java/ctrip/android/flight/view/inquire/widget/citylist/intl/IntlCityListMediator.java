package ctrip.android.flight.view.inquire.widget.citylist.intl;

import java.util.ArrayList;

import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;

/**
 * 国际城市列表页：各卡片、索引条通过它回调城市列表Fragment
 */
public interface IntlCityListMediator {

    void checkLocationPermissionNoTimeRestrict();

    void checkLocationPermissionWithTimeRestrict();

    void updateLocation(FlightCityModel model);

    void onIndexSelected(int selectd, String name, int dataSource);

    void onCitySelected(FlightCityModel model, FlightCityPageGeneralInfo.TraceAreaType traceAreaType);

    FlightCityModel getLastSelectCityModel();

    ArrayList<FlightCityModel> getLastSelectCityModels();

    boolean isDepartCity();

    boolean isIntlTripTypeOwRt();

    FlightCityModel getDepartCityModel();

    void hideLoadingView();

    void sendHotCityAreaService();

    boolean hasSendSpecHotService();

    int operateOneCity(FlightCityModel cityModel, int operateType);

    boolean delOneCity(FlightCityModel cityModel);

    boolean addOneCity(FlightCityModel cityModel);

    boolean isMultiSelMode();

    void closeCityActivity();

    void logCommonTrace(boolean isShowAreaIntl);

    boolean isCalledFromRN();

    FlightCityModel getCurrentLocationModel();
}
