package ctrip.android.flight.view.common.passenger;

/**
 * Which script a name is typed in: English or Chinese.
 */
public enum PersonEditViewForFlightV2$NameInputType{
        //英文
        ENG,
        //中文
        CHN,
    }
