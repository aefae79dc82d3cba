/*
 * Gathers a draft order into one bean: trip type, passenger category, price, anonymity and invoice
 * choices, contact, and passengers with their settings. Fields marked require = true start at
 * placeholders that the caller has to replace before sending: tripType NULL, orderType 0 and an
 * empty passengerList. clone() takes the scalar fields from super.clone(). It then sets the three
 * list fields from BusinessListUtil.cloneList and clones the contact model when one is present.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightPassengerSettingModel;

import ctrip.android.flight.business.basicModel.BasicContactInformationModel;
import ctrip.android.flight.business.basicModel.BasicInvoiceInformationModel;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * passengerList is required while invoiceList and passengerSettingList are not. An empty invoice
 * or settings list is therefore a valid state, but an empty passenger list leaves a required field
 * unfilled.
 */
public class FlightPublicOrderTempInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 往返类型（1=OW=单程，2=RT=往返，4=MT=多程）
     *
     */
    @SerializeField(index = 0,
            type = SerializeType.Enum,
            require = true,
            serverType = "FlightTripType",
            format = "1=OW=单程;2=RT=往返程;4=MT=多程"
    )
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

    /**
     * 本单类型（1=成人，2=儿童，3=婴儿）
     *
     */
    @SerializeField(index = 1,
            type = SerializeType.Int4,
            require = true,
            format = "1=成人;2=儿童;3=婴儿"
    )
    public int orderType = 0;

    /**
     * 订单价格信息
     *
     */
    @SerializeField(index = 2,
            type = SerializeType.Price,
            require = true
    )
    public PriceType price = new PriceType();

    /**
     * 是否匿名预订(true=是，false=否)
     *
     */
    @SerializeField(index = 3,
            type = SerializeType.Boolean,
            require = true
    )
    public boolean isAnonymous = false;

    /**
     * 是否需要发票(true=是，false=否)
     *
     */
    @SerializeField(index = 4,
            type = SerializeType.Boolean,
            require = true
    )
    public boolean isNeedInvoice = false;

    /**
     * 发票信息
     *
     */
    @SerializeField(index = 5,
            type = SerializeType.List,
            serverType = "BasicInvoiceInformation"
    )
    public ArrayList<BasicInvoiceInformationModel> invoiceList = new ArrayList<>();

    /**
     * 联系人信息
     *
     */
    @SerializeField(index = 6,
            type = SerializeType.NullableClass,
            serverType = "BasicContactInformation"
    )
    public BasicContactInformationModel contactInfoModel = new BasicContactInformationModel();

    /**
     * 乘客信息
     *
     */
    @SerializeField(index = 7,
            type = SerializeType.List,
            require = true,
            serverType = "FlightPublicBasicPassenger"
    )
    public ArrayList<FlightPublicBasicPassengerModel> passengerList = new ArrayList<>();

    /**
     * 乘客设置信息
     *
     */
    @SerializeField(index = 8,
            type = SerializeType.List,
            serverType = "FlightPassengerSetting"
    )
    public ArrayList<FlightPassengerSettingModel> passengerSettingList = new ArrayList<>();


    public FlightPublicOrderTempInformationModel() {
        super();

        // Same service code as the flight-detail and segment models in this package.
        super.realServiceCode = "13001601";

    }

    @Override
    public FlightPublicOrderTempInformationModel clone() {
        FlightPublicOrderTempInformationModel newModel = null;
        try {
            newModel = (FlightPublicOrderTempInformationModel) super.clone();

            // The lists go to BusinessListUtil.cloneList with no null check here, unlike
            // contactInfoModel below, so any null handling for the lists is left to that helper.
            newModel.invoiceList = BusinessListUtil.cloneList(this.invoiceList);
            // A null contact is skipped rather than cloned, which avoids a NullPointerException.
            if (this.contactInfoModel != null) {
                newModel.contactInfoModel = this.contactInfoModel.clone();
            }
            newModel.passengerList = BusinessListUtil.cloneList(this.passengerList);
            newModel.passengerSettingList = BusinessListUtil.cloneList(this.passengerSettingList);
        } catch (Exception e) {
            // If a list or contact copy throws, the exception is logged and the partly built
            // newModel is still returned. Only a failing super.clone() leaves the result null.
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}
