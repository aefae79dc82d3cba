/*
 * Contract for a check-in service UI component: set up from a policy package detail model, checked
 * with isValid, and adding its trace fields to a given JSON object.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.intl;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.global.model.FlightPolicyPackageDetailInformationModel;

/**
 * Interfaces 登机服务 UI组件
 */

public interface FlightIntlCheckInInterface {
    void setup(FlightPolicyPackageDetailInformationModel model);

    boolean isValid();

    void addCheckInTrace(JSONObject param);
}
