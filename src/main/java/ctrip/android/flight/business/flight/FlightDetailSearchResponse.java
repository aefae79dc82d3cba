/*
 * Holds the flight detail search result: flight detail items, insurance items, package
 * information, a strategy configuration, coupon balance, available travel money, rebate expiry, a
 * flag, extension text and a notice. Every field is optional in the serialized form, yet the
 * constructor gives each one a non-null default, so a freshly built response has no null fields.
 * realServiceCode matches FlightDetailSearchRequest. clone replaces the three lists through
 * BusinessListUtil.cloneList and the strategy model through its own clone, and leaves the other
 * fields as super.clone produced them.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightDetailInforItemModel;
import ctrip.android.flight.business.flight.model.FlightInsuranceItemModel;
import ctrip.android.flight.business.flight.model.FlightPackageInformationModel;
import ctrip.android.flight.business.flight.model.StrategyConfigItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightDetailSearchResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 4, length = 0, require = false, type = SerializeType.Dynamic)
    public String extension;

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag;

    @SerializeField(index = 1, length = 0, require = false, serverType = "FlightDetailInforItem", type = SerializeType.List)
    public ArrayList<FlightDetailInforItemModel> flightDetailInforItemList;

    @SerializeField(index = 3, length = 0, require = false, serverType = "FlightPackageInformation", type = SerializeType.List)
    public ArrayList<FlightPackageInformationModel> flightPackageList;

    @SerializeField(index = 2, length = 0, require = false, serverType = "FlightInsuranceItem", type = SerializeType.List)
    public ArrayList<FlightInsuranceItemModel> flightInsuranceItemList;

    /**
     * Declared as type Default with serverType Decimal, while availableTravelMoney below uses type
     * Decimal with no serverType; both have length 8.
     */
    @SerializeField(index = 6, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
    public PriceType couponBalance;

    @SerializeField(format = "", index = 7, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int rebateExpire;

    @SerializeField(index = 8, length = 8, require = false, type = SerializeType.Decimal)
    public PriceType availableTravelMoney;

    /**
     * Declared NullableClass, and clone guards against null before calling its clone, even though
     * the constructor sets an instance.
     */
    @SerializeField(index = 9, length = 0, require = false, serverType = "StrategyConfigItem", type = SerializeType.NullableClass)
    public StrategyConfigItemModel strategyConfigModel;

    @SerializeField(index = 5, length = 0, require = false, type = SerializeType.Dynamic)
    public String notice;

    public FlightDetailSearchResponse() {
        this.flag = 0;
        this.flightDetailInforItemList = new ArrayList<>();
        this.flightInsuranceItemList = new ArrayList<>();
        this.flightPackageList = new ArrayList<>();
        this.extension = "";
        this.notice = "";
        this.couponBalance = new PriceType();
        this.rebateExpire = 0;
        this.availableTravelMoney = new PriceType();

        this.strategyConfigModel = new StrategyConfigItemModel();
        super.realServiceCode = "10400201";
    }

    @Override
    public FlightDetailSearchResponse clone() {
        // Stays null unless super.clone succeeds, so a failure there returns null.
        FlightDetailSearchResponse flightDetailSearchResponse = null;
        try {
            FlightDetailSearchResponse cloned = (FlightDetailSearchResponse) super.clone();
            try {
                // These steps run in order; if one throws, the fields before it already hold their
                // new values, the later ones keep super.clone's references, and the partial clone
                // is still returned.
                cloned.flightDetailInforItemList = BusinessListUtil.cloneList(this.flightDetailInforItemList);
                cloned.flightInsuranceItemList = BusinessListUtil.cloneList(this.flightInsuranceItemList);
                cloned.flightPackageList = BusinessListUtil.cloneList(this.flightPackageList);

                if (this.strategyConfigModel != null) {
                    cloned.strategyConfigModel = this.strategyConfigModel.clone();
                }
                // couponBalance and availableTravelMoney are never reassigned here, so the clone
                // holds whatever super.clone put in them.
                return cloned;
            } catch (Exception e) {
                flightDetailSearchResponse = cloned;
                BusinessLogUtil.d("Exception", e);
                return flightDetailSearchResponse;
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return flightDetailSearchResponse;
        }
    }
}
