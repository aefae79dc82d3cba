/*
 * Holds an expand text and a drop text, a show count, an isExpand flag, and expand and drop
 * positions.
 */
package ctrip.android.flight.model.intl;

import ctrip.business.ViewModel;

public class IntlFlightExpandDropListModel extends ViewModel {
    public String expandListStr = "";
    public String dropListStr = "";
    public int showCount = 0;

    public boolean isExpand = false;

    public int expandPos = 0;
    public int dropPos = 0;

}
