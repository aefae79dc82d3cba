/*
 * Requests the cabin classes on offer for one flight and stores them in a page cache bean,
 * optionally moving a recommended cabin to the front of the list. sendGetFlightCabinInfo checks
 * that a flight number is present, then builds a search request holding that number and up to two
 * legs copied from the caller's flight details. It hands the request to senderService with a
 * callback. On success, the callback writes the returned cabin list into the bean and reorders it.
 */
package ctrip.android.flight.sender.inland.sender;

import ctrip.android.flight.business.flight.FlightCabinSearchRequest;
import ctrip.android.flight.business.flight.FlightCabinSearchResponse;
import ctrip.android.flight.business.flight.model.FlightCabinDetailModel;
import ctrip.android.flight.business.flight.model.FlightDetailInforItemModel;
import ctrip.android.flight.business.flight.model.FlightDetailItemModel;
import ctrip.android.flight.sender.inland.bean.FlightOrderCabinCacheBean;
import ctrip.android.flight.sender.inland.model.RecommendClassModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.handle.utils.SerializerUtils;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

public class FlightOrderCabinSender extends Sender {

    private static FlightOrderCabinSender instance;

    private FlightOrderCabinSender() {
    }

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call; the private constructor leaves this as the only way to get one.
     */
    public static FlightOrderCabinSender getInstance() {
        if (instance == null) {
            instance = new FlightOrderCabinSender();
        }
        return instance;
    }


    /**
     * 获取航班舱等信息
     *
     * @param bean            页面缓存类
     * @param flightNo        航班号
     * @param flightInfoList  flightBasicModel标识交通信息信息
     * @param recommendClass  推荐舱等，匹配的舱位会被移到列表首位
     * @return SenderResultModel
     */
    public SenderResultModel sendGetFlightCabinInfo(final FlightOrderCabinCacheBean bean, final String flightNo, ArrayList<FlightDetailInforItemModel> flightInfoList, final RecommendClassModel recommendClass) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {

            @Override
            public boolean checkValue(String checkValue, StringBuilder errorMsg) {
                boolean result = true;
                // The check rejects only a null or empty flightNo, and puts the reason in
                // errorMsg.
                if (StringUtil.emptyOrNull(flightNo)) {
                    result = false;
                    errorMsg.append("flightNo can't be empty or null！");
                }
                return result;
            }
        }, "sendGetFlightCabinInfo");

        // The request is built and sent only when the result model allows sending; otherwise the
        // model from the check is returned and nothing goes out.
        if (resultModel.isCanSender()) {
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();

            FlightCabinSearchRequest request = new FlightCabinSearchRequest();
            requestEntity.setRequestBean(request);
            request.flightNo = flightNo;

            ArrayList<FlightDetailItemModel> list = new ArrayList<>();
            // The first entry is always copied when the list is non-empty, but the second only
            // when the list holds exactly two, so a list of three sends just the first leg. A null
            // or empty list sends an empty leg list. Each entry used must have non-null
            // flightBasicModel and flightPolicyModel.
            if (flightInfoList != null && flightInfoList.size() >= 1) {
                FlightDetailItemModel model ;

                model = new FlightDetailItemModel();
                model.departCityCode = flightInfoList.get(0).flightBasicModel.departCityCode;
                model.arriveCityCode = flightInfoList.get(0).flightBasicModel.arriveCityCode;
                model.departTime = flightInfoList.get(0).flightBasicModel.departTime;
                model.arriveTime = flightInfoList.get(0).flightBasicModel.arriveTime;
                model.flightNo = flightInfoList.get(0).flightBasicModel.flightNo;
                model.productType = flightInfoList.get(0).flightPolicyModel.productType;
                list.add(model);

                if (flightInfoList.size() == 2) {
                    model = new FlightDetailItemModel();
                    model.departCityCode = flightInfoList.get(1).flightBasicModel.departCityCode;
                    model.arriveCityCode = flightInfoList.get(1).flightBasicModel.arriveCityCode;
                    model.departTime = flightInfoList.get(1).flightBasicModel.departTime;
                    model.arriveTime = flightInfoList.get(1).flightBasicModel.arriveTime;
                    model.flightNo = flightInfoList.get(1).flightBasicModel.flightNo;
                    model.productType = flightInfoList.get(1).flightPolicyModel.productType;
                    list.add(model);
                }
            }
            request.flightDetailItemList = list;

            SenderCallBack callBack = new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int index) {

                    FlightCabinSearchResponse response = (FlightCabinSearchResponse) senderTask.getResponseEntityArr()[index].getResponseBean();

                    // The response list replaces whatever the bean held before, even when the
                    // response list is null; the null and empty guards below then skip the
                    // reordering.
                    bean.flightCabinDetailList = response.flightCabinDetailList;
                    // Only the first cabin that matches on all four fields is moved to index 0.
                    // The fields are the parsed price equal to priceValue, the display class equal
                    // to the string form of recommendClass.classForDisplay, an equal classGrade,
                    // and subClass compared ignoring case. For example, [A, B, C] with B matching
                    // becomes [B, A, C].
                    if (recommendClass != null && bean.flightCabinDetailList != null && bean.flightCabinDetailList.size() > 0) {
                        for (FlightCabinDetailModel detailModel : bean.flightCabinDetailList) {
                            if(SerializerUtils.toDecimalInt(detailModel.price) == recommendClass.price.priceValue
                                    && detailModel.classForDisplay.equals(String.valueOf(recommendClass.classForDisplay))
                                    && recommendClass.classGrade == detailModel.classGrade
                                    && recommendClass.subClass.equalsIgnoreCase(detailModel.subClass)){
                                // Changing the list inside the for-each is safe only because break
                                // follows at once, so the iterator is never advanced after the
                                // change and no ConcurrentModificationException is thrown.
                                bean.flightCabinDetailList.remove(detailModel);
                                bean.flightCabinDetailList.add(0,detailModel);
                                break;
                            }
                        }
                    }
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int index) {
                    return false;
                }
            };

            // The callback's index picks this single entity's response out of the task's response
            // array.
            senderService(resultModel, callBack, new BusinessRequestEntity[]{requestEntity});
        }
        return resultModel;
    }


}
