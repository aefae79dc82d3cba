/*
 * UI hooks run around a request; onStart and onFinished default to doing nothing, while both
 * results must be handled.
 */
package ctrip.android.flight.sotp;

import ctrip.business.comm.SOTPClient;

public abstract class FlightSOTPViewCallBack {
    public void onStart(String token){}
    public abstract void onUISuccess(String token, Object object);
    public abstract void onUIFailed(String token,SOTPClient.SOTPError error);
    public void onFinished(String token){};
}
