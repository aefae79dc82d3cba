/*
 * Holds one control's skin style as read from theme JSON: image names, size, margin and
 * text-colour values, all kept as raw strings, plus a link to the ThemeInfo that created it.
 */
package ctrip.android.flight.view.moduleboot;

import java.io.Serializable;

/**
 * 控件的本地化样式信息
 */
@SuppressWarnings("serial")
public class ThemeInfo$ViewStyle implements Serializable {

  /** 控件id */
  public String id;

  /** 控件描述（供人阅读） */
  public String des;

  /** 普通状态的图片 */
  public String imgNormalName;

  /** 按下状态的图片 */
  public String imgPressedName;

  /** 背景按下状态的图片Name */
  public String imgBackgroundPressedName;

  /** 背景正常状态的图片Name */
  public String imgBackgroundNormalName;

  public String width;

  public String height;

  public String marginTop;

  public String marginBottom;

  // 将颜色作为textview的样式
  public String colorNormal;

  public String colorPress;
  public String subColorNormal;

  public String subColorPress;

  /**
   * Owning theme, fixed at construction.
   */
  final ThemeInfo themeInfo;

  public ThemeInfo$ViewStyle(ThemeInfo themeInfo) {
    this.themeInfo = themeInfo;
  }

}
