/*
 * Holds one delivery site on the client side, filled from a server site model and copied with
 * clone. The two-argument fill copies the server fields one by one and keeps earlier values
 * wherever a nested server part is absent. In merge mode it also records the site ID as mainId,
 * and the one-argument form is merge off. clone gives the copy its own cloned send address.
 */
package ctrip.android.flight.viewmodel;

import java.io.Serializable;

import ctrip.android.flight.business.inland.model.FlightDeliverySiteV2Model;
import ctrip.android.flight.business.model.FlightBookingSendAddressModel;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

/**
 * 一个配送站点（机场自取柜台、合并配送的主单地址等），由服务端的配送站点填充
 */
public class DispatchAddressModel extends ViewModel implements Serializable {

    public int addressId = 0;//站点ID
    public String addressName = "";//站点名称
    public String cityCode = "";//站点所在城市（站点 flag）
    public int sendSite = 0;//配送站点
    public String workStartTime = "";//柜台上班时间
    public String workEndTime = "";//柜台下班时间
    public String remark = "";//活动备注
    public String mainId = "";//合并配送的主订单号
    public String defaultExpressDate = "";//默认配送日期
    public String expressStartDate = "";//可配送开始日期
    public String expressEndDate = "";//可配送截止日期
    public String expressRemark = "";
    public FlightBookingSendAddressModel sendAddressModel = new FlightBookingSendAddressModel();//寄送地址

    public void fillViewModelFromServiceModel(FlightDeliverySiteV2Model siteModel) {
        fillViewModelFromServiceModel(siteModel, false);
    }

    /**
     * isMerge：合并配送时，站点 ID 即主订单号
     */
    public void fillViewModelFromServiceModel(FlightDeliverySiteV2Model siteModel, boolean isMerge) {
        // A null site leaves every field as it was, including values from an earlier fill.
        if (siteModel == null) {
            return;
        }
        // siteID is a string on the server side. StringUtil.toInt turns it into addressId, while
        // mainId below keeps the raw string.
        addressId = StringUtil.toInt(siteModel.siteID);
        addressName = siteModel.siteName;
        cityCode = siteModel.flag;
        workStartTime = siteModel.workStartTime;
        workEndTime = siteModel.workEndTime;
        remark = siteModel.remark;
        defaultExpressDate = siteModel.defaultDeliveryDate;
        expressStartDate = siteModel.estimateDeliveryDate;
        expressEndDate = siteModel.endExpressTime;
        expressRemark = siteModel.remark;
        // Without extend info, sendSite keeps its current value, which is 0 on a fresh model.
        if (siteModel.extendInfoModel != null) {
            sendSite = siteModel.extendInfoModel.saleSiteID;
        }
        if (siteModel.sendAddressModel != null) {
            FlightBookingSendAddressModel address = siteModel.sendAddressModel.clone();
            // A null clone result falls back to an empty address, so sendAddressModel stays
            // non-null after this step.
            sendAddressModel = address != null ? address : new FlightBookingSendAddressModel();
        }
        if (isMerge) {
            mainId = siteModel.siteID;
        }
    }

    /**
     * On CloneNotSupportedException the stack trace is printed and null is returned.
     */
    @Override
    public DispatchAddressModel clone() {
        DispatchAddressModel model = null;
        try {
            model = (DispatchAddressModel) super.clone();
            if (sendAddressModel != null) {
                model.sendAddressModel = sendAddressModel.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * For display the site name is used, with an empty string in place of null.
     */
    @Override
    public String toString() {
        return addressName == null ? "" : addressName;
    }
}
