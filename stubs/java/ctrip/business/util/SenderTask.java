// Stand-in for the host app's prepared request under its old name (ctrip.business.util.SenderTask); the real
// stand-in is ctrip.android.basebusiness.sotp.SenderTask.
package ctrip.business.util;

import ctrip.business.BusinessRequestEntity;

public class SenderTask extends ctrip.android.basebusiness.sotp.SenderTask {

    public SenderTask(String token, SenderCallBack callBack, BusinessRequestEntity... requestEntityArr) {
        super(token, callBack, requestEntityArr);
    }
}
