/*
 * Holds the reply to a quote-update query: a change-type enum, three PriceType amounts (price, tax
 * and fuelCharge) and a boolean that says whether fuel is included. Each field has a
 * SerializeField annotation giving its index, type and whether it is required. Only qTEChangedType
 * is required. Unset fields keep their starting values: the enum's NULL constant, fresh PriceType
 * objects, or false.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.enumclass.FlightQTEChangeTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * <p>TCD（接口唯一标示）：11000901</p>
 * <p>接口中文名：OMS_查询报价最新信息</p>
 */
public class IntlFlightQTESearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Puts the same code that the class Javadoc lists as TCD into the inherited realServiceCode,
     * so each instance carries it from construction.
     */
    public IntlFlightQTESearchResponse() {
        super.realServiceCode = "11000901";
    }

    /**
     * 变价类型
     */
    @SerializeField(format = "", require = true, length = 0, index = 0, type = SerializeType.Enum, serverType = "FlightQTEChangeType")
    public FlightQTEChangeTypeEnum qTEChangedType = FlightQTEChangeTypeEnum.NULL;

    /**
     * 成人价格
     */
    @SerializeField(format = "", require = false, length = 0, index = 1, type = SerializeType.Price, serverType = "")
    public PriceType price = new PriceType();

    /**
     * 成人税价
     */
    @SerializeField(format = "", require = false, length = 0, index = 2, type = SerializeType.Price, serverType = "")
    public PriceType tax = new PriceType();

    /**
     * 燃油费
     */
    @SerializeField(format = "", require = false, length = 0, index = 3, type = SerializeType.Price, serverType = "")
    public PriceType fuelCharge = new PriceType();

    /**
     * 是否包含燃油费，true代表包含，false代表不包含。
     */
    @SerializeField(format = "", require = false, length = 0, index = 4, type = SerializeType.Boolean, serverType = "")
    public boolean isContainOil = false;


    /**
     * Returns only what super.clone() produces and copies no field again, so unless super.clone
     * copies them, the copy and the original share the same three PriceType objects.
     */
    @Override
    public IntlFlightQTESearchResponse clone() {
        // Stays null if super.clone() throws, and null is then what the caller gets back.
        IntlFlightQTESearchResponse result = null;
        try {
            result = (IntlFlightQTESearchResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
