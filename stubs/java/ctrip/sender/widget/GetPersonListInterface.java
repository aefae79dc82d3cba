// Stand-in for the host app's passenger-download callback (ctrip.sender.widget.GetPersonListInterface): told by
// CtripPassengerManager when the passenger list download ends.
package ctrip.sender.widget;

import ctrip.business.BusinessResponseEntity;

public interface GetPersonListInterface {
    void GetPersonFinished(boolean isSuccess, BusinessResponseEntity responseEntity);
}
