/*
 * Clause of a chosen add-on product: its name, a page URL and a script key for its text. Each
 * field is empty by default.
 */
package ctrip.android.flight.viewmodel.inland.model;

import ctrip.business.ViewModel;

/**
 * 已选附加产品的条款（名称，说明页URL或说明的Key）
 */
public class FlightProductClauseModel extends ViewModel {
    public String clauseName = "";
    public String descUrl = "";
    public String scriptKey = "";
}
