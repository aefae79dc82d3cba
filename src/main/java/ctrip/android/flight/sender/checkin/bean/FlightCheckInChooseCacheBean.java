/*
 * Carries seat-selection page state for online check-in and hands the result data forward to the
 * check-in result page. FlightCheckInInfoCacheBean, FlightCheckInListCacheBean and
 * FlightCheckInSequenceListCacheBean fill currentAirlineModel, passengerModelList and extendParam
 * in their own saveViewData before this page runs. This bean's saveViewData then copies its fields
 * into a FlightCheckInResultCacheBean.
 */
package ctrip.android.flight.sender.checkin.bean;

import ctrip.android.flight.business.enumclass.PageFromEnum;
import ctrip.android.flight.business.flight.model.FlightCheckInResultInformationsModel;
import ctrip.android.flight.business.flight.model.FlightCheckRecommendInformationModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightChooseSeatPassengerViewModel;
import ctrip.android.flight.sender.checkin.model.FlightSeatColumnViewModel;
import ctrip.android.flight.bean.common.FlightCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightCheckInChooseCacheBean extends FlightCacheBean {
    public String attention;
    public int result = -1;  //选座结果，-1代表默认值
    public String resultMsg = "";
    public ArrayList<FlightChooseSeatPassengerViewModel> passengerModelList = new ArrayList<>();  //传递的乘机人集合
    public ArrayList<FlightSeatColumnViewModel> upSeatColumnList = new ArrayList<>();  //飞机上层座位模型数组
    public ArrayList<FlightSeatColumnViewModel> downSeatColumnList = new ArrayList<>();  //飞机下层座位模型数组
    public String notification = "";  //页面标签信息
    public String extendParam = "";
    public PageFromEnum pageFrom = PageFromEnum.PAGE_FROM_OTHER;  //页面来源
    public FlightCheckInInformationViewModel currentAirlineModel = new FlightCheckInInformationViewModel();//当前航班信息模型
    public ArrayList<FlightCheckRecommendInformationModel> recommendInforList = new ArrayList<>();//选座推荐语
    public ArrayList<FlightCheckInResultInformationsModel> checkInfosList = new ArrayList<>();//选座结果提示描述数组
    public String resultTitle = "";//选座结果展示标题
    public HashMap<String, String> resultData = new HashMap<>();//值机失败的乘机人姓名 -> 失败原因

    /**
     * save page data to next Page
     */
    @Override
    public void saveViewData(String toPageTag, FlightCacheBean toPageBean) {
        // Only the result page receives data; result, resultMsg, resultData, notification and the
        // seat column lists stay on this bean. The passenger list is cleared and refilled, so the
        // target keeps its own list object holding the same passenger elements. The airline model
        // and both information lists are passed by reference and become shared with the target.
        if (toPageBean instanceof FlightCheckInResultCacheBean) { //选座完成页
            FlightCheckInResultCacheBean toBean = (FlightCheckInResultCacheBean) toPageBean;
            toBean.passengerModelList.clear();
            toBean.passengerModelList.addAll(passengerModelList);
            toBean.ctripAttention = attention;
            toBean.currentAirlineModel = currentAirlineModel;
            toBean.recommendInforList = recommendInforList;
            toBean.checkInfosList = checkInfosList;
            toBean.resultTitle = resultTitle;
        }
    }

}
