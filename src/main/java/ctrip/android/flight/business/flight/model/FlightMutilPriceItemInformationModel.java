/*
 * Holds one multi-leg price item as a serializable bean: package and rule ids, the allowed
 * leg-count range, pricing unit, currency, price subtype, two PriceType amounts and a nested
 * extra-info model. Each public field carries a SerializeField annotation, with index values
 * running from 0 to 9. The constructor tags the bean with a fixed realServiceCode. clone starts
 * from super.clone and then replaces the nested extraInfoModel with its own clone when it is
 * non-null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightPackagePriceExtrainformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 内陆多行程实体类
 */
public class FlightMutilPriceItemInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String packageID = "";//多条机票价格项打包组合的标识
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String ruleID = "";//多行程规则ID
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int minCount = 0;//最少行程数
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int maxCount = 0;//最多行程数
    /**
     * unitType codes per the format: 1 means priced per order and 2 per person, so the default 0
     * matches neither.
     */
    @SerializeField(format = "1=按订单;2=按人", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int unitType = 0;//价格规则所属单位
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Code4)
    public String currency = "";//货币单位
    /**
     * priceType 0 means no subdivision; 1 and 2 apply only to parking products, standing for valet
     * and self-service respectively.
     */
    @SerializeField(format = "0=无细分类型;1=代泊（当是停车场产品时6.11）;2=自助（当是停车场产品时6.11）", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int priceType = 0;//行程价细分类型，
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType price = new PriceType();//行程价格
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType extraPrice = new PriceType();//额外价格
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightPackagePriceExtrainformation", type = SerializeType.NullableClass)
    public FlightPackagePriceExtrainformationModel extraInfoModel = new FlightPackagePriceExtrainformationModel();//打包组合的扩展信息

    public FlightMutilPriceItemInformationModel() {
        super.realServiceCode = "10400202";
    }

    @Override
    public FlightMutilPriceItemInformationModel clone() {

        FlightMutilPriceItemInformationModel newModel = null;
        try {
            // If super.clone throws, the catch logs it and the method returns null rather than a
            // copy.
            newModel = (FlightMutilPriceItemInformationModel) super.clone();
            // A null extraInfoModel stays null in the copy. price and extraPrice are not
            // reassigned here, so they keep whatever super.clone put in them.
            if (this.extraInfoModel != null) {
                newModel.extraInfoModel = this.extraInfoModel.clone();
            }

        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}
