/*
 * Describes a button: its text, optional icon URL, action type and target URL, set only through
 * the constructors and read back through getters. BtnActionType gives each action an int code.
 */
package ctrip.android.flight.model.common;

import ctrip.business.ViewModel;

public class FlightButtonViewModel extends ViewModel {
    private String btnText;
    private String btnIconUrl;
    private BtnActionType actionType;
    private String actionUrl;

    public FlightButtonViewModel() {
        // The shorter constructors chain into the four-argument one, leaving icon and URL null;
        // the default is a "取消" button with TYPE_STAY.
        this("取消", BtnActionType.TYPE_STAY);
    }

    public FlightButtonViewModel(String text) {
        this(text, BtnActionType.TYPE_STAY);
    }

    public FlightButtonViewModel(String btnText, BtnActionType type) {
        this(btnText, null, type, null);
    }

    public FlightButtonViewModel(String btnText, String btnIconUrl, BtnActionType type, String url) {
        this.btnText = btnText;
        this.btnIconUrl = btnIconUrl;
        this.actionType = type;
        this.actionUrl = url;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getbtnIconUrl() {
        return btnIconUrl;
    }

    public BtnActionType getActionType() {
        return actionType;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public enum BtnActionType
    {
        /**
         * getType returns these codes, not ordinal(), so TYPE_UNKOWN has ordinal 0 but code -1.
         */
        TYPE_UNKOWN(-1),
        TYPE_GO_HOME(0),
        TYPR_BACK(1),
        TYPE_STAY(2),
        TYPE_STAY_AND_REFRESH(3),
        TYPE_NEXT(4);

        private int type;

        BtnActionType(int type) {
            this.type = type;
        }


        public int getType() {
            return type;
        }
    }
}
