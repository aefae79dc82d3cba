// Stand-in for the host app's ctrip.android.personinfo.passenger.PersonVeryResult: the outcome of a passenger data
// check (passed or not, the message's string id, the field to highlight, which name form to use).
package ctrip.android.personinfo.passenger;

public class PersonVeryResult {

    public enum HighLightType {
        NULL, CN_NAME, E_NAME_L, E_NAME_F, CARD_TYPE, CARD_NO
    }

    public enum FinalNameType {
        NULL, CN, EN
    }

    private boolean varifyPass = true;
    private int errorInfoID = -1;
    private HighLightType highLightType = HighLightType.NULL;
    private FinalNameType finalName = FinalNameType.NULL;

    public boolean isVarifyPass() {
        return varifyPass;
    }

    public void setVarifyPass(boolean varifyPass) {
        this.varifyPass = varifyPass;
    }

    public int getErrorInfoID() {
        return errorInfoID;
    }

    public void setErrorInfoID(int errorInfoID) {
        this.errorInfoID = errorInfoID;
    }

    public HighLightType getHighLightType() {
        return highLightType;
    }

    public void setHighLightType(HighLightType highLightType) {
        this.highLightType = highLightType;
    }

    public FinalNameType getFinalName() {
        return finalName;
    }

    public void setFinalName(FinalNameType finalName) {
        this.finalName = finalName;
    }
}
