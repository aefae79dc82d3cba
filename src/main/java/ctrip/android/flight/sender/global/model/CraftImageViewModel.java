package ctrip.android.flight.sender.global.model;

import ctrip.business.ViewModel;

/**
 * 飞机图片ViewModel
 */
public class CraftImageViewModel extends ViewModel {
    /**
     * 小图地址
     */
    public String smallImgUrl = "";
    /**
     * 大图地址
     */
    public String largeImgeUrl = "";
    /**
     * 图片描述(大图下显示的)
     */
    public String imgDesc = "";
    /**
     * 图片标题（滚动时）
     */
    public String imgTitle = "";
}
