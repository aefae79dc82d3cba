/*
 * Contract for a lounge UI component: set up from a business bean, checked with isValid, and
 * building a list of lounge trace objects from a package view model.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.intl;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

public interface FlightIntlLoungeInterface {
    ArrayList<JSONObject> generageMultiLoungeTrace(FlightPackageViewModel viewModel);
    void setup(CtripBusinessBean bean);

    boolean isValid();
}
