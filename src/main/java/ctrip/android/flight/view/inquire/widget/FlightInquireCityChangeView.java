/*
 * A city pair view with a departure city, an arrival city and a swap button between them. A tap on
 * the switch container first checks two mode flags, a double-click guard and empty text, then
 * calls doAnimation. doAnimation copies both names onto overlay TextViews, blanks the real ones,
 * slides the overlays across and spins the circle image, all for 500 ms. The animating flag blocks
 * onLayout until a delayed runnable clears it. The cities are not exchanged here; the caller's
 * AnimationListener, attached to the arrival slide, gets the end event and does that.
 */
package ctrip.android.flight.view.inquire.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.ui.anim.OnAnimationEndListener;
import ctrip.android.flight.R;
import ctrip.android.flight.constants.FlightActionCodeConstant;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;

public class FlightInquireCityChangeView extends LinearLayout {
  private TextView departText;
  private TextView arriveText;
  private TextView departAnimText;
  private TextView arriveAnimText;

  private View switchContainer;
  private ImageView buttonInsideImage;
  private ImageView buttonCircleImage;

  private OnClickListener departListener;
  private OnClickListener arriverListener;

  /**
   * Attached only to the arrival slide in doAnimation, so it fires once per swap rather than
   * twice.
   */
  private Animation.AnimationListener animationEndListener;
  private OnAnimationEndListener onAnimationEndListener;

  // 状态位：是否正在做动画
  private boolean animating = false;
  /**
   * These stay null until a caller supplies a drawable; once set, setSwitchViewDisplayGray and
   * setSwitchViewDisplayNormal leave that image alone.
   */
  private Drawable buttonInsideDrawable = null;
  private Drawable buttonCircleDrawable = null;

  /**
   * Installed on both city texts in initView, but buildListener at the end of initView replaces it
   * with whatever departListener and arriverListener hold at that moment.
   */
  private OnClickListener emptyClickListener = new OnClickListener() {
    public void onClick(View view) {

    }
  };

  /**
   * When either flag is true, a tap on the switch shows the unsupported-search toast instead of
   * animating.
   */
  boolean arriveDisplayCountryAndArea = false;
  boolean multiCitySelMode = false;

  public FlightInquireCityChangeView(Context context) {
    super(context);
    initView(setView());
  }

  public FlightInquireCityChangeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(setView());
  }

  /**
   * Layout id inflated by initView; an override must supply a layout with the same view ids,
   * because initView looks them up and dereferences them without null checks.
   */
  protected int setView() {
    return 1510146053;
  }

  /**
   * Ignores a null drawable, and any call made before initView has found the image view.
   */
  public void setButtonInsideDrawable(Drawable drawable) {
    if (drawable != null && buttonInsideImage != null) {
      this.buttonInsideDrawable = drawable;
      buttonInsideImage.setImageDrawable(drawable);
    }
  }

  public void setButtonCircleDrawable(Drawable drawable) {
    if (drawable != null && buttonCircleImage != null) {
      this.buttonCircleDrawable = drawable;
      buttonCircleImage.setImageDrawable(drawable);
    }
  }

  public void setChildContentDescription(String contentDescriptionDepart, String contentDescriptionChange, String contentDescriptionArrive) {
    if (departText != null) {
      departText.setContentDescription(contentDescriptionDepart);
    }
    if (switchContainer != null) {
      switchContainer.setContentDescription(contentDescriptionChange);
    }
    if (arriveText != null) {
      arriveText.setContentDescription(contentDescriptionArrive);
    }
  }

  /**
   * 初始化这个view的一些sub view和listener
   * @param resource
   */
  public void initView(int resource) {
    // With this view as the parent, the layout's children are attached to this LinearLayout, and
    // all later lookups go through the returned view.
    View view = inflate(getContext(),resource, this);
    departText = ((TextView) view.findViewById(R.id.left_city_name));
    departAnimText = (TextView) view.findViewById(R.id.left_city_name_anim);
    departText.setOnClickListener(emptyClickListener);
    arriveText = (TextView) view.findViewById(R.id.right_city_name);
    arriveText.setOnClickListener(emptyClickListener);
    arriveAnimText = (TextView) view.findViewById(R.id.right_city_name_anim);

    switchContainer = view.findViewById(R.id.city_change_button_container);
    buttonInsideImage = (ImageView) view.findViewById(R.id.city_change_button_inside);
    buttonCircleImage = (ImageView) switchContainer.findViewById(R.id.city_change_button_circle);

    switchContainer.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // This prediction code is logged on every tap, including taps that the checks below
        // reject.
        FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_change_city);
        if (arriveDisplayCountryAndArea) {
          showUnsupportedSearchToast();
          FlightActionLogUtil.logAction("c_change_country_area_return");
          return;
        }
        if (multiCitySelMode) {
          showUnsupportedSearchToast();
          FlightActionLogUtil.logAction("c_multi_sel_mode_return");
          return;
        }
        // Animating with an empty side would slide a blank overlay and leave nothing to swap, so
        // the tap is dropped.
        if (CheckDoubleClick.isFastDoubleClick()
            || StringUtil.emptyOrNull(departText.getText().toString())
            || StringUtil.emptyOrNull(arriveText.getText().toString())) {
          return;
        }
        doAnimation();
      }
    });
    // Listeners set later through setDepartListener and setArriverListener only take effect after
    // buildListener is called again.
    buildListener();
  }

  public void invalidate() {
    super.invalidate();
  }

  /**
   * 出发、到达城市互换的动画：文字由anim view平移，中间按钮旋转
   * 每次做动画之前，需要先清除原view中的text
   */
  protected void doAnimation() {
    // 首先清除anim view上的动画
    departAnimText.clearAnimation();
    arriveAnimText.clearAnimation();

    //如果出发或者到达其中有一个超过字数限制了，就用缩小字体
    departAnimText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FlightCommonUtil.isTextExceedLimit(departText.getText().toString(), 7) ? 17 : 22);
    arriveAnimText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FlightCommonUtil.isTextExceedLimit(arriveText.getText().toString(), 7) ? 17 : 22);

    departAnimText.setText(departText.getText());
    arriveAnimText.setText(arriveText.getText());
    //需要对移动距离进行校正，因为后置的text右侧有padding 需要算计进去，不然会影响 动画效果
    int departTextWidth = (int) (departText.getText().length() * departText.getTextSize());
    int arriveTextWidth = (int) (arriveText.getText().length() * arriveText.getTextSize());
    // Worked example: arriveText right 1000, width 198, right padding 10 and departText left 40
    // give 1000 - (198 + 20) - 40 = 742 px to the right. With the mirrored numbers,
    // arriveTextOffset is 40 - (1000 - 198 - 20) = -742, to the left.
    int departTextOffset = arriveText.getRight() - (departTextWidth + arriveText.getPaddingRight() * 2) - departText.getLeft();
    int arriveTextOffset = departText.getLeft() - (arriveText.getRight() - arriveTextWidth - departText.getPaddingLeft() * 2);

    // 设置两个文字为"空"，消除之前的text
    departText.setText("");
    arriveText.setText("");
    // 解决了由于hint产生的抖动问题
    departText.setHint("");
    arriveText.setHint("");
    // 修改移动距离，需要结合两个文字的长度
    TranslateAnimation departAnimation = new TranslateAnimation(0, departTextOffset, 0, 0);
    departAnimation.setDuration(500);
    TranslateAnimation arriveAnimation = new TranslateAnimation(0, arriveTextOffset, 0, 0);
    arriveAnimation.setDuration(500);
    // Both slides last 500 ms, so the end of the arrival slide marks the end of the whole swap.
    arriveAnimation.setAnimationListener(animationEndListener);

    departAnimText.startAnimation(departAnimation);
    arriveAnimText.startAnimation(arriveAnimation);

    // onLayout is skipped while the flag is true. It is cleared once the 500 ms slide is over, and
    // the children are laid out again.
    animating = true;
    // cancelAnimation does not remove this runnable, so the flag is still cleared and layout
    // requested 500 ms after the swap started.
    postDelayed(new Runnable() {
      @Override
      public void run() {
        animating = false;
        requestLayout();
      }
    }, 500);
    // 中间的button旋转
    RotateAnimation rotateAnimation = new RotateAnimation(0, 180, buttonCircleImage.getWidth() / 2, buttonCircleImage.getHeight() / 2);
    rotateAnimation.setDuration(500);
    buttonCircleImage.startAnimation(rotateAnimation);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Returning without calling super leaves the children where they were, so a setText during the
    // slide cannot move them under the overlays.
    if (animating == true) {
      return;
    } else {
      super.onLayout(changed, left, top, right, bottom);
    }
  }

  /**
   * Empties the overlays so that no copy of the names stays drawn on top of the real texts after
   * the slide.
   */
  public void refreshAnimView() {
    departAnimText.setText("");
    arriveAnimText.setText("");
  }

  /**
   * 为出发、到达两个城市框设置点击监听器
   */
  public void buildListener() {
    // Passing null listeners is allowed; this is how initView first wires both texts.
    departText.setOnClickListener(departListener);
    arriveText.setOnClickListener(arriverListener);
  }

  public OnClickListener getDepartListener() {
    return departListener;
  }

  public void setDepartListener(OnClickListener departViewListener) {
    this.departListener = departViewListener;
  }

  public OnClickListener getArriverListener() {
    return arriverListener;
  }

  public void setArriverListener(OnClickListener arriveViewListener) {
    this.arriverListener = arriveViewListener;
  }

  /**
   *  切换按钮是否可点击
   */
  public void setCLickSwitch(boolean click) {
    if (switchContainer != null) {
      switchContainer.setClickable(click);
    }
  }

  public void setDepartText(String departStr) {
    // The hint is restored because doAnimation sets it to empty before sliding.
    boolean isTextExceedLimit = FlightCommonUtil.isTextExceedLimit(departStr, 7);
    departText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isTextExceedLimit ? 17 : 22);
    departText.setText(departStr);
    // 解决了由于hint产生的抖动问题
    departText.setHint("出发城市");
  }

  public void setArriveText(String arriveStr) {
    boolean isTextExceedLimit = FlightCommonUtil.isTextExceedLimit(arriveStr, 7);
    arriveText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isTextExceedLimit ? 17 : 22);
    arriveText.setText(arriveStr);
    // 解决了由于hint产生的抖动问题
    arriveText.setHint("到达城市");
  }

  public void setArriveDisplayCountryAndArea(boolean displayCountryAndArea) {
    arriveDisplayCountryAndArea = displayCountryAndArea;
  }

  public void setMultiCitySelMode(boolean multiCitySelMode) {
    this.multiCitySelMode = multiCitySelMode;
  }

  public void setSwitchViewDisplayGray() {
    // 已通过setButtonInsideDrawable/setButtonCircleDrawable替换的图片不再改动
    if (buttonInsideDrawable == null) {
      buttonInsideImage.setImageResource(1510080699);
    }
    if (buttonCircleDrawable == null) {
      buttonCircleImage.setImageResource(1510080695);
    }
  }

  public void setSwitchViewDisplayNormal() {
    // 已通过setButtonInsideDrawable/setButtonCircleDrawable替换的图片不再改动
    if (buttonInsideDrawable == null) {
      buttonInsideImage.setImageResource(1510080701);
    }
    if (buttonCircleDrawable == null) {
      buttonCircleImage.setImageResource(1510080697);
    }
  }

  public Animation.AnimationListener getAnimationEndListener() {
    return animationEndListener;
  }

  public void setAnimationEndListener(Animation.AnimationListener animationEndListener) {
    this.animationEndListener = animationEndListener;
  }

  public OnAnimationEndListener getOnAnimationEndListener() {
    return onAnimationEndListener;
  }

  public void setOnAnimationEndListener(OnAnimationEndListener onAnimationEndListener) {
    this.onAnimationEndListener = onAnimationEndListener;
  }

  /**
   * Stops both slides and clears the overlays, but it leaves the animating flag and the button
   * rotation alone.
   */
  public void cancelAnimation() {
    departAnimText.clearAnimation();
    arriveAnimText.clearAnimation();
    refreshAnimView();
  }

  // 提示当前出发、到达城市组合暂不支持搜索
  private void showUnsupportedSearchToast() {
    // Does nothing unless both sides have text, so the toast never shows an empty city.
    if (departText == null || arriveText == null || departText.getText() == null ||
        arriveText.getText() == null || StringUtil.emptyOrNull(departText.getText().toString()) || StringUtil.emptyOrNull(arriveText.getText().toString())) {
      return;
    }
    String arriveName = arriveText.getText().toString();
    // The arrival text is split on the full-width comma. With more than two parts, only the first
    // two are kept plus an ellipsis: "A，B，C" becomes "A，B…", while "A，B" gives two parts and stays
    // as it is.
    if (arriveName.contains("，")) {
      String[] multiPositionArray = arriveName.split("，");
      if (multiPositionArray.length > 2 && multiPositionArray[0] != null && multiPositionArray[1] != null) {
        arriveName = multiPositionArray[0] + "，" + multiPositionArray[1] + "…";
      }
    }
    FlightCommonUtil.showSingleToast("暂不支持搜索" + arriveName + "-" + departText.getText().toString(), 0);
  }
}
