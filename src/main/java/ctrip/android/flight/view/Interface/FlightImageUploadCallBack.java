/*
 * Callback contract for an image upload: a token error, success carrying the image URL, or
 * failure.
 */
package ctrip.android.flight.view.Interface;

public interface FlightImageUploadCallBack {
    /**
     * 跳转要求重新获取Token
     */
    public void tokenError();

    /**
     * 获取图片路径URl成功回调
     *
     * @param url 获取图片路径URl
     */
    public boolean doSuccess(String url);

    /**
     * 获取图片路径URl失败回调
     */
    public boolean doFail();
}
