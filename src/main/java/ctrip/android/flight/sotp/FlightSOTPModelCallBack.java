/*
 * Model-side callback run on a background thread; returning false from onSuccess makes the client
 * report error 701 to any view callback.
 */
package ctrip.android.flight.sotp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.SOTPClient;

public interface FlightSOTPModelCallBack {
    boolean onSuccess(String token,@NonNull BusinessResponseEntity responseEntity);
    void onFailed(String token,@Nullable BusinessResponseEntity responseEntity, SOTPClient.SOTPError error);
}
