package ctrip.android.flight.business.inland.model;

import java.io.Serializable;

/**
 * One quick filter tag of the inland list (from FlightQuickFilterTagInformationModel) and whether
 * the user has it selected.
 */
public class FlightQuickFilterTagViewModel implements Serializable {
    public int type = 0;
    public String filterCode = "";
    public String content = "";
    public boolean isSelected = false;
}
