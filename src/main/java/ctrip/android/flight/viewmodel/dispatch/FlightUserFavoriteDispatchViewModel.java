/*
 * Holds a user's delivery preference: delivery type, express activity type, whether a receipt is
 * needed, and the receipt address. Two service models fill it independently.
 * setViewModelFromService maps either of two delivery information models to a delivery type, and
 * for express also to an activity type taken from the first recognized pay entry.
 * setAddressModelFromService copies receipt and address fields from a preference model. In the
 * shown code the timestamp field is only read by toString.
 */
package ctrip.android.flight.viewmodel.dispatch;

import ctrip.android.flight.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.android.flight.business.inland.model.FlightDefaultDeliveryInformationModel;
import ctrip.android.flight.business.inland.model.FlightDeliveryInformationExtendModel;
import ctrip.android.flight.business.inland.model.FlightDeliveryInformationV2Model;
import ctrip.android.flight.business.inland.model.FlightDeliveryPayInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandDeliverPreferenceInfoModel;
import ctrip.android.flight.view.common.dispatch.DispatchUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.personinfo.address.model.CustomerAddressItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

/**
 * 用户的配送偏好, 包含 Address , Default ...
 */
public class FlightUserFavoriteDispatchViewModel extends ViewModel {
    public boolean openDispatch = false;
    public String preferenceTimeStampFromServer = "";
    public EFlightDeliveryType dispatchType = EFlightDeliveryType.NULL;
    public EFlightDispatchActivityType activityType = EFlightDispatchActivityType.NULL;
    public CustomerAddressItemModel dispatchAddressModel = new CustomerAddressItemModel();

    public FlightUserFavoriteDispatchViewModel() {
    }

    /**
     * 把用户全局配置设置到VM Model中
     */
    public void setViewModelFromService(CtripBusinessBean model) {
        // A null bean or any other bean type leaves every field unchanged.
        if (model != null) {
            if (model instanceof FlightDefaultDeliveryInformationModel) {
                FlightDefaultDeliveryInformationModel m = (FlightDefaultDeliveryInformationModel) model;
                dispatchType = DispatchUtil.transDispatchTypeEnumFromBasicDeliveryType(m.deliveryType);
                // The activity type is only recomputed for express, so for other delivery types it
                // keeps whatever it held before, such as NULL on a new instance.
                if (dispatchType == EFlightDeliveryType.eExpress) {
                    activityType = resolveActivityType(m.deliveryType, m.extendInfoModel);
                }
            } else if (model instanceof FlightDeliveryInformationV2Model) {
                FlightDeliveryInformationV2Model m = (FlightDeliveryInformationV2Model) model;
                dispatchType = DispatchUtil.transDispatchTypeEnumFromBasicDeliveryType(m.deliveryType);
                if (dispatchType == EFlightDeliveryType.eExpress) {
                    activityType = resolveActivityType(m.deliveryType, m.extendInfoModel);
                }
            }
        }
    }

    /**
     * 设置纸质报销的地址
     */
    public void setAddressModelFromService(CtripBusinessBean model) {
        // instanceof is false for null, so a null model or another type is ignored without a
        // separate check.
        if (model instanceof FlightInlandDeliverPreferenceInfoModel) {
            FlightInlandDeliverPreferenceInfoModel m = (FlightInlandDeliverPreferenceInfoModel) model;
            // Writes into the existing address object rather than a new one, so address fields not
            // listed here keep their earlier values.
            this.openDispatch = m.isNeedReceipt;
            this.dispatchAddressModel.recipient = m.recipient;
            this.dispatchAddressModel.mobilephone = m.recipientMobile;
            this.dispatchAddressModel.provinceName = m.province;
            this.dispatchAddressModel.cityName = m.city;
            this.dispatchAddressModel.cantonName = m.district;
            // The district ID arrives as a string and is converted to an int for cantonID.
            this.dispatchAddressModel.cantonID = StringUtil.toInt(m.districtID);
            this.dispatchAddressModel.address = m.address;
        }
    }

    /**
     * 解析快递活动类型
     */
    private EFlightDispatchActivityType resolveActivityType(BasicDeliveryTypeEnum deliveryType, FlightDeliveryInformationExtendModel extendInfoModel) {
        // Either input being null gives NULL before the pay list is touched.
        if (deliveryType == null || extendInfoModel == null) {
            return EFlightDispatchActivityType.NULL;
        }
        EFlightDispatchActivityType amountType = EFlightDispatchActivityType.NULL;
        // Only EMS reads the pay list; every other delivery type falls through to NULL.
        switch (deliveryType) {
            case EMS:
                // Walks payList in order and returns at the first entry whose payType is 0 to 5.
                // For example, payTypes [7, 2, 0] give GIFTCARD_ACTIVITY because 7 is skipped. An
                // empty list or no matching entry returns NULL.
                for (FlightDeliveryPayInformationModel flightDeliveryPayInformationModel : extendInfoModel.payList) {
                    switch (flightDeliveryPayInformationModel.payType) {
                        case 0:
                            amountType = EFlightDispatchActivityType.NONE_ACTIVITY;
                            return amountType;
                        case 1:
                            amountType = EFlightDispatchActivityType.GRADE_ACTIVITY;
                            return amountType;
                        case 2:
                            amountType = EFlightDispatchActivityType.GIFTCARD_ACTIVITY;
                            return amountType;
                        case 3:
                            amountType = EFlightDispatchActivityType.DIAMOND_ACTIVITY;
                            return amountType;
                        case 4:
                            amountType = EFlightDispatchActivityType.BOSS_ACTIVITY;
                            return amountType;
                        case 5:
                            amountType = EFlightDispatchActivityType.FREE_ACTIVITY;
                            return amountType;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
        return amountType;
    }

    @Override
    public String toString() {
        // The address is left out of this text.
        return "FlightUserFavoriteDispatchViewModel{" +
                "preferenceTimeStampFromServer='" + preferenceTimeStampFromServer + '\'' +
                ", activityType=" + activityType +
                ", dispatchType=" + dispatchType +
                ", openDispatch=" + openDispatch +
                '}';
    }
}
