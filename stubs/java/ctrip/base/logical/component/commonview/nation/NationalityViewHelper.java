// Stand-in for the host app's search helper of the nationality picker
// (ctrip.base.logical.component.commonview.nation.NationalityViewHelper): finds the nations of the picker's list whose
// name or code holds the typed text.
package ctrip.base.logical.component.commonview.nation;

import java.util.ArrayList;
import java.util.Locale;

import ctrip.business.other.model.OtherNationDataSynchronizeModel;

public class NationalityViewHelper {

    private final ArrayList<OtherNationDataSynchronizeModel> nations;

    public NationalityViewHelper(ArrayList<OtherNationDataSynchronizeModel> nations) {
        this.nations = nations;
    }

    public ArrayList<OtherNationDataSynchronizeModel> getResultNation(String keyword) {
        ArrayList<OtherNationDataSynchronizeModel> result = new ArrayList<OtherNationDataSynchronizeModel>();
        String key = keyword.trim().toUpperCase(Locale.US);
        for (OtherNationDataSynchronizeModel nation : nations) {
            if (nation.nationName.contains(keyword.trim()) || nation.nationSCode.toUpperCase(Locale.US).contains(key)) {
                result.add(nation);
            }
        }
        return result;
    }
}
