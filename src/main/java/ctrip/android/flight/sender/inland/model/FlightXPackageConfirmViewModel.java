/*
 * Describes a confirmation prompt with a title, two button labels that have preset defaults, and a
 * list of content rows.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightXPackageConfirmViewModel extends ViewModel {

    public String title;//标题
    public String leftBtn = "残忍放弃";//左按钮，默认为“残忍放弃”
    public String rightBtn = "享受福利";//右按钮，默认为“享受福利”
    /**
     * Left null until assigned.
     */
    public ArrayList<FlightXPackageConfirmContentViewModel> contentlist;

}
