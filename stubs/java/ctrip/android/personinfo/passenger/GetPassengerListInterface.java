// Stand-in for the host app's ctrip.android.personinfo.passenger.GetPassengerListInterface: told when the
// passenger list download ends.
package ctrip.android.personinfo.passenger;

import ctrip.business.BusinessResponseEntity;

public interface GetPassengerListInterface {
    void GetPassengerFinished(boolean isSuccess, BusinessResponseEntity businessResponseEntity);
}
