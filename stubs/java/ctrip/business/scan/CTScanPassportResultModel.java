// Stand-in for the host app's ctrip.business.scan.CTScanPassportResultModel: what a passport scan read.
package ctrip.business.scan;

public class CTScanPassportResultModel extends CTScanResultModel {

    public String surname = "";
    public String givenname = "";
    public String gender = "";
    public String passportNO = "";
    public String invalidDay = "";
}
