/*
 * Holds one ad's content: an id, a title and a description, each given both as a plain string and
 * as a list of FioContentInformationModel parts. It also holds the button text, image and link
 * URLs, and start and end time strings. urlType defaults to 1 and both flags start false.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.common.model.FioContentInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightAdContextViewModel extends ViewModel {
    public String adId = "";
    public String aDtitle = "";
    public String description = "";
    public ArrayList<FioContentInformationModel> titleContentList = new ArrayList<>();
    public ArrayList<FioContentInformationModel> descriptionContentList = new ArrayList<>();
    public String buttonText = "";
    public String aDImgUrl = "";
    public String linkedUrl = "";
    public String aDStartTime = "";
    public String aDEndTime = "";
    public String linkedH5Url = "";
    public int urlType = 1;
    public boolean isDisplay = false;
    public boolean isRounded = false;
}
