// Stand-in for the host app's ctrip.business.scan.CTScanResultModel: what a card scan read (images and fields).
package ctrip.business.scan;

import java.io.Serializable;
import java.util.ArrayList;

public class CTScanResultModel implements Serializable {

    public ArrayList<String> bmpPathList = new ArrayList<String>();
    public String birthday = "";
}
