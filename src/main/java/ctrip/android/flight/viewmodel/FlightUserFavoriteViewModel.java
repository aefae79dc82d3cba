/*
 * Stores a user's saved contact phone and delivery preference, filled from flight detail or
 * delivery-type search responses, and decides whether that saved preference should still be used.
 * setViewModelFromService copies the contact fields from a detail response and then hands the same
 * response to fillDispatchViewModelFromService, which writes into the shared
 * favoriteDispatchViewModel. isUseFavoriteInfo reads the preference timestamp stored there, so it
 * gives a meaningful answer only after a detail response has been filled in.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.flight.business.inland.FlightDeliveryTypeSearchV2Response;
import ctrip.android.flight.business.inland.FlightDetailSearchV2Response;
import ctrip.android.flight.business.inland.model.FlightDefaultDeliveryInformationModel;
import ctrip.android.flight.business.inland.model.FlightDeliveryInformationV2Model;
import ctrip.android.flight.viewmodel.dispatch.FlightUserFavoriteDispatchViewModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;
import java.util.Iterator;

/**
 * Description: 机票最爱viewModel类
 */
public class FlightUserFavoriteViewModel extends ViewModel {

    // 联系人手机号
    public String contactMobile = "";
    // 联系人手机号码国际区号
    public String countryCode = "";
    // 是否为国内区号标记
    public boolean isDomesticCode = true;

    // 收件信息viewModel
    public FlightUserFavoriteDispatchViewModel favoriteDispatchViewModel;

    public void setViewModelFromService(CtripBusinessBean response) {
        if (response instanceof FlightDetailSearchV2Response) {
            FlightDetailSearchV2Response realResponse = (FlightDetailSearchV2Response) response;
            this.contactMobile = realResponse.deliverPreferenceInfoModel.contactMobile;
            this.countryCode = realResponse.deliverPreferenceInfoModel.countryCode;
            // Bit 0 of flag set means a non-domestic area code: flag 3 gives 3 & 1 = 1, so
            // isDomesticCode is false; flag 2 gives 0, so it is true.
            this.isDomesticCode = (realResponse.deliverPreferenceInfoModel.flag & 0x01) == 0;
            fillDispatchViewModelFromService(realResponse);
        }
    }

    public FlightUserFavoriteViewModel() {
        favoriteDispatchViewModel = new FlightUserFavoriteDispatchViewModel();
    }

    public void fillDispatchViewModelFromService (CtripBusinessBean response){

        // A null response leaves every field as it was.
        if (response == null)
            return;

        //用户最爱为空时重新创建
        if (favoriteDispatchViewModel == null)
            favoriteDispatchViewModel = new FlightUserFavoriteDispatchViewModel();

        if (response instanceof FlightDetailSearchV2Response) {
            FlightDetailSearchV2Response realResponse = (FlightDetailSearchV2Response) response;

            // Only the first delivery entry with source type 1 is copied; if there is none, the
            // dispatch model keeps its earlier values, yet the timestamp and address below are
            // still overwritten.
            if (realResponse.deliveryList != null && !realResponse.deliveryList.isEmpty())
                for (FlightDefaultDeliveryInformationModel dm : realResponse.deliveryList) {
                    if (dm.deliverySourceType != 1)
                        continue;

                    favoriteDispatchViewModel.setViewModelFromService(dm);
                    break;
                }

            // 用于判断用户最爱信息的时间轴，用来定位是否启用用户最爱
            favoriteDispatchViewModel.preferenceTimeStampFromServer = realResponse.preferenceTimeStamp;
            // 填充地址信息
            favoriteDispatchViewModel.setAddressModelFromService(realResponse.deliverPreferenceInfoModel);
        } else if (response instanceof  FlightDeliveryTypeSearchV2Response) {
            FlightDeliveryTypeSearchV2Response realResponse = (FlightDeliveryTypeSearchV2Response) response;

            // This response type never sets the timestamp or address, so an empty list changes
            // nothing at all.
            if (realResponse.deliveryList == null || realResponse.deliveryList.isEmpty())
                return;

            for (FlightDeliveryInformationV2Model dm : realResponse.deliveryList) {
                if (dm.deliverySourceType != 1)
                    continue;

                favoriteDispatchViewModel.setViewModelFromService(dm);
                break;
            }
        }
    }

    //判断是否需要启用最爱信息
    public boolean isUseFavoriteInfo (String latestOrderCreateDate) {

        // The favourite stays on unless it has no stored timestamp, its timestamp cannot be
        // parsed, or it is no later than the latest order's creation time.
        boolean isUseFavorite = true;

        if (StringUtil.emptyOrNull(favoriteDispatchViewModel.preferenceTimeStampFromServer)) {
            isUseFavorite = false;
        } else {
            if (StringUtil.emptyOrNull(latestOrderCreateDate)) {
                //如果没有上一个订单的时间戳，则保持启用最爱信息的状态
                return isUseFavorite;
            }
            // If only the order date fails to parse, the favourite stays enabled; if the
            // favourite's own timestamp fails to parse, it is disabled.
            Calendar favoriteTimeStamp = DateUtil.getCalendarByDateTimeStr(favoriteDispatchViewModel.preferenceTimeStampFromServer);
            Calendar orderTimeSTamp = DateUtil.getCalendarByDateTimeStr(latestOrderCreateDate);
            if(favoriteTimeStamp == null){
                isUseFavorite = false;
            }else if(orderTimeSTamp != null){
                // Equal times also disable the favourite, so the preference must be strictly newer
                // than the last order.
                if (favoriteTimeStamp.getTimeInMillis() <= orderTimeSTamp.getTimeInMillis()) {
                    isUseFavorite = false;
                }
            }
        }

        return isUseFavorite;
    }
    @Override
    public String toString() {
        // countryCode and isDomesticCode are not part of this text.
        return "FlightUserFavoriteViewModel{"
                + "contactMobile='" + contactMobile + '\''
                + ", favoriteDispatchViewModel=" + favoriteDispatchViewModel
                + '}';
    }
}
