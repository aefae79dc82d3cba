// Stand-in for the host app's per-request callback (ctrip.android.basebusiness.sotp.SenderCallBack): told of each
// response of a SenderTask by its index; returns whether the result is good.
package ctrip.android.basebusiness.sotp;

public interface SenderCallBack {

    boolean senderSuccess(SenderTask senderTask, int index);

    boolean senderFail(SenderTask senderTask, int index);
}
