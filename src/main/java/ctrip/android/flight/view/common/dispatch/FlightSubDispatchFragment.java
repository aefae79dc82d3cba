/*
 * Base fragment for a sub-page that removes itself through CtripFragmentExchangeController. The
 * close listener ignores fast repeated taps and calls closeAnim, which dismisses at once.
 * getAnimation loads an animation that keeps its final state and dismisses the fragment when it
 * ends.
 */
package ctrip.android.flight.view.common.dispatch;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.business.util.CheckDoubleClick;

public class FlightSubDispatchFragment
  extends FlightBaseServiceFragment
{
  /**
   * Request code for the invoice title edit page.
   */
  public static final int INVOICE_TITLE_EDIT_REQUEST_CODE = 17;
  protected View.OnClickListener mCloseListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      if (CheckDoubleClick.isFastDoubleClick()) {
        return;
      }
      FlightSubDispatchFragment.this.closeAnim();
    }
  };
  
  public void closeAnim()
  {
    super.dismissSelf();
  }
  
  public Animation getAnimation()
  {
    Animation animation = AnimationUtils.loadAnimation(getActivity(), 1510211586);
    animation.setFillAfter(true);
    animation.setAnimationListener(new Animation.AnimationListener()
    {
      @Override
      public void onAnimationEnd(Animation anim)
      {
        FlightSubDispatchFragment.this.dismissSelf();
      }
      
      @Override
      public void onAnimationRepeat(Animation anim) {}
      
      @Override
      public void onAnimationStart(Animation anim) {}
    });
    return animation;
  }
  
  @Override
  public void dismissSelf()
  {
    CtripFragmentExchangeController.removeFragment(getFragmentManager(), this);
  }
  
  /**
   * Does nothing here; subclasses override it to handle results.
   */
  public void receiveActivityResult(int requestCode, int resultCode, Intent data) {}
}
