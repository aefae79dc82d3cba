// Stand-in for the host app's ctrip.business.scan.CTScanIDCardResultModel: what an ID card scan read.
package ctrip.business.scan;

public class CTScanIDCardResultModel extends CTScanResultModel {

    public String fullName = "";
    public String idCardNo = "";
}
