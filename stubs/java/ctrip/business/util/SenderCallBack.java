// Stand-in for the host app's per-request callback under its old name (ctrip.business.util.SenderCallBack), told
// with the old task type; the real stand-in is ctrip.android.basebusiness.sotp.SenderCallBack.
package ctrip.business.util;

public abstract class SenderCallBack implements ctrip.android.basebusiness.sotp.SenderCallBack {

    public abstract boolean senderSuccess(SenderTask senderTask, int index);

    public abstract boolean senderFail(SenderTask senderTask, int index);

    public boolean senderSuccess(ctrip.android.basebusiness.sotp.SenderTask senderTask, int index) {
        return senderSuccess((SenderTask) senderTask, index);
    }

    public boolean senderFail(ctrip.android.basebusiness.sotp.SenderTask senderTask, int index) {
        return senderFail((SenderTask) senderTask, index);
    }
}
