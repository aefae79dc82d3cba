/*
 * Plain holder for one tag's display text plus its background and text colours.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.business.ViewModel;

/**
 * 标签文字样式
 */

public class IntlFlightTagTextStyleModel extends ViewModel{
    public String content;// 标签显示内容
    public String backgroundColor;// 背景颜色
    public String textColor; // 字体颜色
}
