/*
 * Shows a swipeable gallery of aircraft images for a flight, built from the fragment's argument
 * Bundle. onCreateView reads the image list, craft model, logo URL, carrier title,
 * operating-flight text and notice from that Bundle. It then fills in the carrier header and the
 * notice, and hands the image list to an inner pager adapter. Each page that adapter builds reads
 * the fragment's logoUrl, craftInfo, titleContent and textFormatter fields, so these are all set
 * before setAdapter is called. A tap on the root view or on any page calls dismissSelf.
 */
package ctrip.android.flight.view.common.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.model.FlightCraftViewModel;
import ctrip.android.flight.sender.global.model.CraftImageViewModel;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightPriceTextBuilder;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripSelfImageView;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FlightImageViewListFragment extends CtripBaseFragmentV2 {
    /**
     * Keys that onCreateView reads from the argument Bundle; callers build that Bundle with these
     * keys and pass it to newInstance.
     */
    public static final String FLIGHT_CRAFT_MODEL = "flightCraftmodel";
    public static final String FLIGHT_TITLE_LOGO_URL = "url";
    public static final String FLIGHT_TITLE_CONTENT = "titleContent";
    public static final String FLIGHT_ORIGINAL = "originalFlight";
    public static final String FLIGHT_NOTICE = "notice";
    public static final String FLIGHT_IMAGE_LIST = "imageList";
    private View rootView;
    private ViewPager viewPager;
    /**
     * Replaced by the Bundle's list when arguments exist; the adapter calls size() and get() on
     * it, so the Bundle must carry a list under FLIGHT_IMAGE_LIST.
     */
    private ArrayList<CraftImageViewModel> images = new ArrayList<CraftImageViewModel>();
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private FlightPriceTextBuilder textFormatter;
    /**
     * Passed to FlightCommonUtil.processImageLoad when each page loads the carrier logo.
     */
    private String tag = "FlightImageViewListFragment";
    private String titleContent = "";
    private String logoUrl;
    private FlightCraftViewModel craftModel =null;
    /**
     * Stays empty when no craft model is given, which makes every page hide its craft line.
     */
    private String craftInfo ="";
    private String originalFlight="";
    private String notice ="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.flight_image_list_fragment, null);
        Bundle data = getArguments();
        if(data!=null){
        // Unchecked cast: the serializable stored under this key must be an ArrayList of
        // CraftImageViewModel.
        images = (ArrayList<CraftImageViewModel>) data.getSerializable(FLIGHT_IMAGE_LIST);
        craftModel = (FlightCraftViewModel) data.getSerializable(FLIGHT_CRAFT_MODEL);
        logoUrl = data.getString(FLIGHT_TITLE_LOGO_URL);
        titleContent = data.getString(FLIGHT_TITLE_CONTENT);
        if(craftModel!=null){
        	  StringBuffer buff = new StringBuffer();
              // For example, a model with craftName X, widthLv4Display Y, 150 minimum seats and
              // 180 maximum seats gives "XY/最少座位150/最多座位180".
              buff.append(craftModel.craftName).append(craftModel.widthLv4Display)
                      .append("/最少座位").append(craftModel.minSeatCount)
                      .append("/最多座位").append(craftModel.maxSeatCount);
              craftInfo = buff.toString();
        }
        
        originalFlight = data.getString(FLIGHT_ORIGINAL);
        notice = data.getString(FLIGHT_NOTICE);
        	
        }
        TextView infoText = (TextView) rootView.findViewById(R.id.tv_carrier_info);
        View dottedLineView = rootView.findViewById(R.id.image_list_dotted_line);
        TextView notifyText = (TextView) rootView.findViewById(R.id.tv_notice);
		if (StringUtil.emptyOrNull(new String[] { originalFlight, notice })) {
			dottedLineView.setVisibility(View.GONE);
		} else {
			dottedLineView.setVisibility(View.VISIBLE);
		}
		if (!StringUtil.emptyOrNull(new String[] { originalFlight, titleContent })) {
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			ssb.append(originalFlight).append("\n").append("由").append(titleContent).append("实际承运");
			// The text ends with titleContent followed by the four characters 实际承运, so the span
			// runs from length-4-titleContent.length() to length-4 and covers only the carrier
			// name. With originalFlight "XY123" and titleContent "AB", the builder has length 13,
			// so the span covers indexes 7 to 9, which is "AB".
			ssb.setSpan(
					new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_text_17_e29b03), ssb.length() - 4 - titleContent.length(),
					ssb.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			infoText.setText(ssb);
		}
        
		if(!StringUtil.emptyOrNull(notice)){
			// The first of the two leading spaces is replaced by the icon span, and the second
			// keeps the icon apart from the notice text.
			SpannableString spannable = new SpannableString("  " + notice);
			Drawable icon = CtripBaseApplication.getInstance().getResources().getDrawable(R.drawable.flight_icon_bounced_inf);
			// ImageSpan draws the drawable within its bounds, and a fresh drawable has empty
			// bounds, so the icon needs its intrinsic size here to appear at all.
			icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
			spannable.setSpan(new ImageSpan(icon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			notifyText.setText(spannable);
		}
	
        // Created before the adapter is attached, because instantiateItem uses it to build each
        // page's counter text.
        textFormatter = new FlightPriceTextBuilder(
                CtripBaseApplication.getInstance());
                viewPager = (ViewPager) rootView
                .findViewById(R.id.gallery_pager);
        viewPager.setAdapter(new GalleryPagerAdapter(images));
        viewPager.setCurrentItem(0);
        // Taps that land on the root view outside a page also close the gallery.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelf();

            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
       
    }

    @Override
    public void onStart() {
        super.onStart();
        
    }

    @Override
    public void onStop() {
        super.onStop();
        
    }
    
    /**
     * Stores the Bundle as the fragment's arguments, so onCreateView can read it later through
     * getArguments.
     */
    public static FlightImageViewListFragment newInstance(Bundle data) {
        FlightImageViewListFragment tabFragment = new FlightImageViewListFragment();
        tabFragment.setArguments(data);
        return tabFragment;
    }
    
    /**
     * A non-static inner class, so each page reads the fragment's current fields at the moment the
     * page is built.
     */
    private class GalleryPagerAdapter extends PagerAdapter {

        ArrayList<CraftImageViewModel> images;
        private ImageLoader imageLoader;
        private DisplayImageOptions displayOptions;

        /**
         * Keeps the same list reference as the fragment rather than a copy.
         */
        GalleryPagerAdapter(ArrayList<CraftImageViewModel> models) {
            images = models;
            initImageLoader();
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object here is the page view that instantiateItem returned, so removing it from
            // the pager undoes that method's addView.
            View view = (View) object;
            ((ViewPager) container).removeView(view);
        }

        @Override
        public Object instantiateItem(final ViewGroup container,
                final int position) {
            View view = ((LayoutInflater)container.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.flight_gallery_pager_layout, container, false);
           // The pager only asks for positions from 0 to getCount()-1.
           CraftImageViewModel m = images.get(position);
           CtripSelfImageView imgView = (CtripSelfImageView) view
                    .findViewById(R.id.view_imageview);
           ImageView image = (ImageView) view.findViewById(R.id.company_flag);
           if(!StringUtil.emptyOrNull(logoUrl)){
        	   FlightCommonUtil.processImageLoad(tag, image, logoUrl);
           }else{
        	   image.setVisibility(View.GONE);
           }
           TextView text = (TextView) view.findViewById(R.id.des_text);
           TextView typeText = (TextView) view.findViewById(R.id.flight_type);
           TextView craftInfoText = (TextView) view.findViewById(R.id.craft_type_info);
           if(!StringUtil.emptyOrNull(craftInfo)){
        	   craftInfoText.setText(craftInfo);
           }else{
        	   craftInfoText.setVisibility(View.GONE);
           }
           
           typeText.setText(titleContent);
           // Builds the counter followed by the image description, with each part in its own color
           // resource; for example, position 0 of 5 images gives "1/5  " followed by imgDesc.
           CharSequence ssb = textFormatter.buildColoredText(position
                   + 1 + "/" + (images.size()) + "  ", m.imgDesc, R.color.flight_text_b9a880, R.color.flight_text_69625a);
           text.setText(ssb);
           imgView.setVisibility(View.VISIBLE);
           

           // Loads the large image asynchronously; displayOptions supplies the drawables shown
           // while loading, for an empty URI, and on failure.
           imageLoader.displayImage(m.largeImgeUrl, imgView,
                    displayOptions);
           
           ((ViewPager) container).addView(view, 0);
           view.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   dismissSelf();
               }

           });
           // The page view itself serves as the pager's key object, which is what isViewFromObject
           // compares against.
           return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            // The adapter saves no state, and restoreState ignores whatever it receives.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        /**
         * Called only from the constructor; it fills each field only when that field is still
         * null. RGB_565 stores two bytes per pixel instead of the four used by ARGB_8888, so
         * cached gallery images use half the memory, and they are cached both in memory and on
         * disk.
         */
        private void initImageLoader() {
            if (imageLoader == null) {
                imageLoader = ImageLoader.getInstance();
            }
            if (displayOptions == null) {
                displayOptions = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.h_bg_gallery_pic_loading)
                        .showImageForEmptyUri(R.drawable.h_bg_gallery_pic_null)
                        .showImageOnFail(R.drawable.h_bg_gallery_pic_fail)
                        .cacheInMemory(true).cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.RGB_565).build();
            }
        }

    }

   
}
