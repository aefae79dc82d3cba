/*
 * Describes the sale terms for one passenger type in a one-way domestic price list. It holds the
 * allowed count range from minCount to maxCount, whether counts are per segment or per person
 * (unitType 1 or 2), and a price. Fields fill through SerializeField wire indexes 0 to 4, and
 * clone returns a field-by-field copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国内单程列表价格
 */
public class FlightInlandPassengerSaleInformationModel extends CtripBusinessBean implements Cloneable {


    public FlightInlandPassengerSaleInformationModel() {
        super.realServiceCode = "10400202";
    }


    /**
     * Defaults to the enum's NULL constant rather than Java null, so reading passengerType before
     * it is filled gives a value that can be compared without a null check.
     */
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 0, length = 0, require = false,
            serverType = "BasicPassengerType", type = SerializeType.Enum)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    /**
     * 最小份数
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int minCount = 0;

    /**
     * 最大份数
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int maxCount = 0;

    /**
     * 乘机人数量标记 1=按航段；2=按人
     */
    @SerializeField(format = "1=按航段;2=按人", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int unitType = 0;

    /**
     * 单程运价
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType price = new PriceType();

    /**
     * No field is re-copied after super.clone, so price stays as super.clone leaves it. On any
     * exception the failure is logged and null is returned.
     */
    @Override
    public FlightInlandPassengerSaleInformationModel clone() {
        FlightInlandPassengerSaleInformationModel object = null;
        try {
            object = (FlightInlandPassengerSaleInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return object;
    }
}
