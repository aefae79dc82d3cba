/*
 * Holds a bank's code, name and logo ID, and can build itself from a JSON string; it counts as
 * empty unless both code and name are set.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightBankInfoViewModel extends ViewModel {

    public String bankCode;             //银行代码
    public String bankName;             //银行名称
    public String bankLogoID;

    public FlightBankInfoViewModel() {
        this.bankCode = "";
        this.bankName = "";
        this.bankLogoID = "";
    }

    /**
     * True when either the code or the name is null or empty; the logo ID is not checked.
     */
    public boolean isEmpty() {
        return StringUtil.emptyOrNull(this.bankCode) || StringUtil.emptyOrNull(this.bankName);
    }

    /**
     * Fields are read in order, and any failure returns the model as filled so far instead of
     * throwing. For example, if "BankName" is missing, bankCode keeps its parsed value and
     * bankName and bankLogoID stay blank.
     */
    public static FlightBankInfoViewModel createModelFromJSON(String jsonString) {
        FlightBankInfoViewModel model = new FlightBankInfoViewModel();
        try {
            JSONObject object = new JSONObject(jsonString);
            model.bankCode = object.getString("BankShortName");
            model.bankName = object.getString("BankName");
            model.bankLogoID = object.getString("CardType");
        } catch (JSONException | NullPointerException e) {
            // 解析失败时返回已填充的部分
        }
        return model;
    }
}
