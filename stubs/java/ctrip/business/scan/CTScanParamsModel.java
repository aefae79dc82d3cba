// Stand-in for the host app's ctrip.business.scan.CTScanParamsModel: what a card scan looks for (card type, scanner
// screen, business code).
package ctrip.business.scan;

import java.io.Serializable;

public class CTScanParamsModel implements Serializable {

    public enum CTScanCardType {
        IDCARD, PASSPORT
    }

    public enum CTScannerUI {
        IDCARD_ONLY, PASSPORT_ONLY, ALL
    }

    private CTScanCardType defaultCardType = CTScanCardType.IDCARD;
    private CTScannerUI scannerUI = CTScannerUI.ALL;
    private String bizCode = "";

    public void setDefaultCardType(CTScanCardType type) {
        defaultCardType = type;
    }

    public CTScanCardType getDefaultCardType() {
        return defaultCardType;
    }

    public void setScannerUI(CTScannerUI ui) {
        scannerUI = ui;
    }

    public CTScannerUI getScannerUI() {
        return scannerUI;
    }

    public void setBizCode(String code) {
        bizCode = code;
    }

    public String getBizCode() {
        return bizCode;
    }
}
