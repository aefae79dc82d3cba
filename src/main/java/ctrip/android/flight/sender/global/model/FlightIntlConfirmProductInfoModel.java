/*
 * Holds one extra product shown on the international booking confirmation page. setViewModel
 * copies every field from the product data model, and the page then reads name, price, service and
 * extend type, logo, order parameters and remarks through the getters. The fields are private, so
 * setViewModel is the only way to change them.
 */
package ctrip.android.flight.sender.global.model;

import android.util.Pair;

import ctrip.android.flight.business.common.model.FlightXProductConfirmPagePriceItemInfomationModel;
import ctrip.android.flight.business.common.model.FlightXProductConfirmPageRemarkInformationModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;

/**
 * IBU 确认页产品X信息 view model
 */
public class FlightIntlConfirmProductInfoModel extends ViewModel {
    // X 产品 id
    private String xProductId = "";

    // 产品码
    private String productCode = "";

    // x产品名
    public final String getProductName() {
        return productName;
    }

    private String productName = "";

    // 扩展类型
    public final int getExtendType() {
        return extendType;
    }

    private int extendType = 0;

    /**
     * 产品的商品单位
     */
    private int unitType = 1;

    // 下单参数（WS请求参数）
    public final String getResponseJsonString() {
        return responseJsonString;
    }

    private String responseJsonString = "";

    // 套餐信息
    private String packageString = "";

    /**
     * 产品单价
     */
    public final PriceType getUnitPrice() {
        return unitPrice;
    }

    /**
     * Starts as a zero price; after setViewModel this holds the source model's PriceType object
     * itself, not a copy.
     */
    private PriceType unitPrice = new PriceType(0);

    // 乘客类型
    private BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.Unknow;

    // 产品服务类型
    public final int getServiceType() {
        return serviceType;
    }

    private int serviceType = 0;

    // 产品 logo
    public final String getLogoImageUrl() {
        return logoImageUrl;
    }

    private String logoImageUrl = "";

    // 由产品数据模型填充
    public void setViewModel(FlightXProductConfirmPagePriceItemInfomationModel itemViewModel) {
        // Each call overwrites all fields with the source values, so nothing from an earlier
        // product remains.
        xProductId = itemViewModel.xProductID;
        productCode = itemViewModel.productCode;
        productName = itemViewModel.name;
        unitType = itemViewModel.unitType;
        unitPrice = itemViewModel.unitPrice;
        responseJsonString = itemViewModel.responseJsonString;
        packageString = itemViewModel.packageString;
        passengerType = itemViewModel.passengerType;
        serviceType = itemViewModel.serviceType;
        logoImageUrl = itemViewModel.logoImgURL;
        extendType = itemViewModel.extendType;
        // Clearing first means calling setViewModel again replaces the remarks instead of adding
        // to them.
        remarkList.clear();
        for (FlightXProductConfirmPageRemarkInformationModel remarkModel : itemViewModel.remarkList) {
            // Each remark becomes a title/content pair in the same order as the source list.
            Pair<String, String> aRemarkModel = new Pair<>(remarkModel.title, remarkModel.content);
            remarkList.add(aRemarkModel);
        }
    }

    // 产品补充说明 服务详情
    public final ArrayList<Pair<String, String>> getRemarkList() {
        // Returns the live list, so changes made by the caller affect this model.
        return remarkList;
    }

    private ArrayList<Pair<String, String>> remarkList = new ArrayList<>();
}
