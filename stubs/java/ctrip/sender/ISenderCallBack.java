// Stand-in for the host app's request callback of the oldest pages (ctrip.sender.ISenderCallBack): told by
// CtripServerManager whether the request succeeded, with its handle.
package ctrip.sender;

public interface ISenderCallBack {
    void onSuccess(Runnable runnable, SenderResultModel senderResultModel);

    void onError(Runnable runnable, SenderResultModel senderResultModel);
}
