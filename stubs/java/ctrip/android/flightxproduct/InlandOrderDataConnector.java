// Stand-in for the flight X-product bundle's inland order data connector (what flightXProduct/getInlandOrderDataConnector
// gives the order sender): each package switched on in the fill-in page's add-on section (the order's
// selectedPackageList) goes into the order-create request's package list, priced per passenger or once per order.
package ctrip.android.flightxproduct;

import ctrip.android.flight.business.inland.FlightOrderCreateV2Request;
import ctrip.android.flight.business.inland.model.FlightInlandPackageSettingModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXCreateOrderInterface;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;

public class InlandOrderDataConnector implements FlightInlandXCreateOrderInterface {

    private final FlightDetailBaseCacheBean cacheBean;

    public InlandOrderDataConnector(FlightDetailBaseCacheBean cacheBean) {
        this.cacheBean = cacheBean;
    }

    @Override
    public void parseXCreateOrderInfo(FlightOrderCreateV2Request request) {
        int passengers = cacheBean.flightOrderViewModel.passengerListV2 == null ? 0 : cacheBean.flightOrderViewModel.passengerListV2.size();
        for (FlightPackageViewModel pkg : cacheBean.flightOrderViewModel.selectedPackageList) {
            FlightInlandPackageSettingModel setting = new FlightInlandPackageSettingModel();
            setting.segmentNo = pkg.segmentNo;
            setting.packageNewType = pkg.packageType;
            setting.packageSubType = pkg.packageSubType;
            setting.packageID = pkg.packageID;
            setting.packageCode = pkg.packageCode;
            setting.ruleID = pkg.ruleID;
            setting.packageName = pkg.packageName;
            setting.packageFlag = pkg.packageFlag;
            setting.currency = "CNY";
            setting.passengerType = pkg.adultPrice.passengerType;
            setting.price = new PriceType(pkg.adultPrice.price.priceValue);
            setting.count = InlandOrderXProxy.countOf(pkg, passengers);
            setting.amount = new PriceType(pkg.adultPrice.price.priceValue * setting.count);
            setting.userSelecte = 1;
            request.packageList.add(setting);
        }
    }

    @Override
    public void parseXProductSettingInfo(CtripBusinessBean response) {
    }
}
