/*
 * Full-size layer that shows one remote image on a translucent white panel and can remove a
 * fragment when tapped. The constructor picks up the image loader instance, builds the display
 * options and then the vertical container. renderView swaps the container's contents for an
 * inflated image layout and loads the URL into it. setScrollClickToRemove makes a touch that ends
 * within 10dp vertically of where it began remove the fragment with the given tag.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.flight.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

public class FlightClaimInsuranceProxyLayer extends LinearLayout {

    /**
     * Created in initView. renderView uses it without a null check, so an override of initView
     * must assign it.
     */
    protected LinearLayout container;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    public FlightClaimInsuranceProxyLayer(Context context) {
        super(context);
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
        }
        if (displayOptions == null) {
            // Shows the loading drawable until the image arrives and the error drawable on
            // failure. It caches in memory and on disk and decodes as RGB_565, which uses 2 bytes
            // per pixel and has no alpha.
            displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.flight_gallton_load_big)
                    .showImageOnFail(R.drawable.flight_gallton_load_error).cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }
        initView();
    }

    protected void initView() {

        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        // ARGB colour: alpha 0xed is 237 of 255, about 93% opaque white.
        container.setBackgroundColor(Color.parseColor("#edffffff"));
        // Padding is in raw pixels, 28px at the bottom only.
        container.setPadding(0, 0, 0, 28);
        LayoutParams vParams =
                new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        addView(container, vParams);

    }
    public void renderView(String imgUrl){
        // A null or empty URL leaves the current content as it is.
        if(!StringUtil.emptyOrNull(imgUrl)){
            // Clearing first keeps a single inflated copy across repeated calls.
            container.removeAllViews();
            // With a root given, View.inflate attaches the layout to container and returns
            // container, so the lookup below searches the new children.
            View view = View.inflate(getContext(), R.layout.flight_claim_insurance_layer_proxy, container);
            ImageView imageView = (ImageView) view.findViewById(R.id.claim_insurance_layer_img_undefined);
            imageLoader.displayImage(imgUrl, imageView, displayOptions);
        }
    }

    /**
     * A null fragmentManager makes taps do nothing. A second call replaces the earlier touch
     * listener. The listener returns false, so the layer's own touch handling still runs.
     */
    public void setScrollClickToRemove(final FragmentManager fragmentManager, final String fragmentTag){
        this.setOnTouchListener(new OnTouchListener() {
            float downY = 0;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downY = event.getY();
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        float distance = DeviceInfoUtil.getPixelFromDip(10);
                        if (Math.abs(event.getY() - downY) < distance)
                        {
                            if(fragmentManager != null){
                                CtripFragmentExchangeController.removeFragment(fragmentManager,fragmentTag);
                            }
                        }
                    }
                    break;
                }
                return false;
            }
        });
    }
}
