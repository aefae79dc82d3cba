/*
 * Declares the top multi-select and search view that both the inland and the international city
 * list drive, each handing in its own mediator. operateCity adds or removes one picked city, and
 * setMaxSelCityNum sets the most that may be picked.
 */
package ctrip.android.flight.view.inquire.widget.citylist.multi;

import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.view.inquire.widget.citylist.inland.InlandCityMediator;
import ctrip.android.flight.view.inquire.widget.citylist.intl.IntlCityListMediator;

/**
 * 城市列表页顶部的多选/搜索视图，国内、国际城市列表通过它增删已选城市
 */
public interface CitySearchView {

    void setVisibility(boolean visible);

    void setIntlMediator(IntlCityListMediator mediator);

    void setInlandMediator(InlandCityMediator mediator);

    /**
     * 增删一个已选城市：1 加入，0 删除，-1 不变
     */
    int operateCity(FlightCityModel model, int clickPos);

    void resetInitFlag();

    void setMaxSelCityNum(int maxSelCityNum);

    void hideSoftInput();
}
