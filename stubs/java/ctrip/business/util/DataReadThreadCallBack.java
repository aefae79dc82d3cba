// Stand-in for the host's ctrip.business.util.DataReadThreadCallBack: told when a background business task ends.
package ctrip.business.util;

import ctrip.business.viewmodel.ResponseModel;

public abstract class DataReadThreadCallBack {

    public abstract void onBusinessFinish(ResponseModel responseModel);
}
