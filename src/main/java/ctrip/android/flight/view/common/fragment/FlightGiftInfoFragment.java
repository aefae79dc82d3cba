/*
 * Shows a pager of gift descriptions, one page per entry in the cache bean's gift list, with
 * previous and next arrows and a tap that closes the fragment. The bean comes from the base
 * fragment's view data in onCreate. onCreateView builds the views, attaches the adapter and sets
 * the arrows for page 0. When the loading layout reports success, refreshPages rebuilds the shared
 * pageViews list, which the inner adapter reads by position, and then notifies the adapter. Arrow
 * state is set in two places: by the arrow click handler before it switches pages, and by the page
 * change listener after any switch.
 */
package ctrip.android.flight.view.common.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.flight.R;
import ctrip.android.flight.business.flightCommon.model.GiftInformationModel;
import ctrip.android.flight.sender.inland.bean.FlightGiftInfoCacheBean;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;
import java.util.Iterator;

public class FlightGiftInfoFragment extends CtripServiceFragment implements View.OnClickListener{

        private NewGiftInfoPagerAdapter adapter;
        private RelativeLayout rootLayout;
        private ViewPager viewPager;
        private RelativeLayout btnLayout;
        private Button leftButton;
        private Button rightButton;
        private CtripLoadingLayout loadingLayout;
        private RelativeLayout contentLayout;
        private FlightGiftInfoCacheBean cacheBean;
        /**
         * Page views shared with the adapter, which adds, removes and counts them by index.
         * refreshPages clears and refills this list, so the adapter has to be notified after every
         * change.
         */
        private ArrayList<View> pageViews = new ArrayList();
        /**
         * Callbacks from the loading layout. Success rebuilds the pages from the bean. Failure
         * hides the content area and calls removeProcess. Cancel does nothing.
         */
        private CtripLoadingCallBackListener loadingListener = new CtripLoadingCallBackListener() {
            public void businessSuccess(String key, ResponseModel responseModel, boolean fromCache) {
                FlightGiftInfoFragment.this.refreshPages();
            }

            public void businessFail(String key, ResponseModel responseModel, boolean isInit) {
                FlightGiftInfoFragment.this.contentLayout.setVisibility(View.GONE);
                FlightGiftInfoFragment.this.loadingLayout.removeProcess();
            }

            public void businessCancel(String key, ResponseModel responseModel) {
            }
        };
        /**
         * Keeps the arrows in step with the shown page after any switch, whether by swipe or by
         * setCurrentItem. Index 0 is tested first, so with a single page, where index 0 is also
         * the last index, the right arrow is left enabled.
         */
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                if (position == 0) {
                    FlightGiftInfoFragment.this.setLeftArrowEnabled(false);
                    FlightGiftInfoFragment.this.setRightArrowEnabled(true);
                } else if (FlightGiftInfoFragment.this.adapter.getCount() - 1 == position) {
                    FlightGiftInfoFragment.this.setRightArrowEnabled(false);
                    FlightGiftInfoFragment.this.setLeftArrowEnabled(true);
                } else {
                    FlightGiftInfoFragment.this.setRightArrowEnabled(true);
                    FlightGiftInfoFragment.this.setLeftArrowEnabled(true);
                }

            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        };
        /**
         * Closes the fragment on a tap, ignoring any tap that CheckDoubleClick reports as a fast
         * double click. It is attached to the root, the content area and every page.
         */
        private View.OnClickListener dismissListener = new View.OnClickListener() {
            public void onClick(View v) {
                if (!CheckDoubleClick.isFastDoubleClick()) {
                    FlightGiftInfoFragment.this.dismissSelf();
                }

            }
        };

        public FlightGiftInfoFragment() {
        }

        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // mViewData is cast to the bean only when it is present; refreshPages reads
            // giftInfoList from this field.
            if (this.mViewData != null) {
                this.cacheBean = (FlightGiftInfoCacheBean)this.mViewData;
            }

        }

        /**
         * Returns the loading layout as the only server interface for any key, so its callback
         * listener receives the results. The field is assigned in onCreateView and is null before
         * that runs.
         */
        public ArrayList<BaseServerInterface> getServerInterfaces(String key) {
            ArrayList<BaseServerInterface> serverInterfaces = new ArrayList();
            serverInterfaces.add(this.loadingLayout);
            return serverInterfaces;
        }

        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated with no parent. The returned root is also a tap target that dismisses the
            // fragment.
            View view = inflater.inflate(R.layout.flight_gift_show_info, (ViewGroup)null);
            this.rootLayout = (RelativeLayout)view;
            this.viewPager = (ViewPager)this.rootLayout.findViewById(R.id.flight_gift_info_viewpager);
            this.btnLayout = (RelativeLayout)this.rootLayout.findViewById(R.id.flight_gift_info_btn_layout);
            this.leftButton = (Button)this.rootLayout.findViewById(R.id.flight_gift_info_btn_left);
            this.rightButton = (Button)this.rootLayout.findViewById(R.id.flight_gift_info_btn_right);
            this.loadingLayout = (CtripLoadingLayout)this.rootLayout.findViewById(R.id.flight_gift_loadinglayout);
            this.contentLayout = (RelativeLayout)this.rootLayout.findViewById(R.id.flight_gift_content);
            this.loadingLayout.removeProcess();
            this.loadingLayout.setCallBackListener(this.loadingListener);
            // The arrow bar stays hidden until refreshPages finds at least two gifts.
            this.btnLayout.setVisibility(View.GONE);
            // Clicks are taken by the surrounding layouts rather than the buttons themselves, and
            // onClick tells them apart by view id.
            this.rootLayout.findViewById(R.id.flight_gift_info_btn_right_layout).setOnClickListener(this);
            this.rootLayout.findViewById(R.id.flight_gift_info_btn_left_layout).setOnClickListener(this);
            this.contentLayout.setOnClickListener(this.dismissListener);
            this.rootLayout.setOnClickListener(this.dismissListener);
            // The adapter starts over an empty pageViews list, so the pager shows nothing until
            // refreshPages fills it.
            this.adapter = new NewGiftInfoPagerAdapter();
            this.viewPager.setAdapter(this.adapter);
            // Initial arrows match page 0 of a multi-page list: left disabled, right enabled.
            this.setLeftArrowEnabled(false);
            this.setRightArrowEnabled(true);
            this.viewPager.setOnPageChangeListener(this.pageChangeListener);
            return this.rootLayout;
        }

        /**
         * Moves one page on an arrow-layout click and ignores fast double clicks. Arrows are set
         * here for the target page and set again by onPageSelected once the pager switches.
         * Example with 3 pages, on index 1, pressing right: 1 is not 0, so left is enabled; 1 is
         * not the last index 2 but equals 3 - 2, so right is disabled and the pager moves to 2.
         */
        public void onClick(View view) {
            if (null != view && this.viewPager != null) {
                if (!CheckDoubleClick.isFastDoubleClick()) {
                    int currentPager = this.viewPager.getCurrentItem();
                    int totalPager = this.adapter.getCount();
                    int viewID = view.getId();
                    if (viewID == R.id.flight_gift_info_btn_left_layout) {
                        CtripActionLogUtil.logCode("c_giftbox_previous");
                        // Going back from any page except the last leaves a later page to return
                        // to, so right is enabled. Going back from the last page, the right arrow
                        // is set by onPageSelected after the move.
                        if (currentPager != totalPager - 1) {
                            this.setRightArrowEnabled(true);
                        }

                        if (currentPager != 0) {
                            // Moving back from index 1 lands on the first page, so left is
                            // disabled. At index 0 nothing happens.
                            if (currentPager == 1) {
                                this.setLeftArrowEnabled(false);
                                this.viewPager.setCurrentItem(0);
                            } else {
                                this.viewPager.setCurrentItem(currentPager - 1);
                            }
                        }
                    } else if (viewID == R.id.flight_gift_info_btn_right_layout) {
                        CtripActionLogUtil.logCode("c_giftbox_next");
                        if (currentPager != 0) {
                            this.setLeftArrowEnabled(true);
                        }

                        // At the last index nothing moves. From the second-last index the target
                        // is the last page, so right is disabled. Both branches move forward one
                        // page.
                        if (currentPager != totalPager - 1) {
                            if (currentPager == totalPager - 2) {
                                this.setRightArrowEnabled(false);
                                this.viewPager.setCurrentItem(currentPager + 1);
                            } else {
                                this.viewPager.setCurrentItem(currentPager + 1);
                            }
                        }
                    }
                }

            }
        }

        /**
         * Enables or disables the left arrow and swaps its background: the enabled state uses the
         * _pressed drawable, the disabled state the plain one.
         */
        private void setLeftArrowEnabled(boolean enabled) {
            this.leftButton.setEnabled(enabled);
            if (enabled) {
                this.leftButton.setBackgroundResource(R.drawable.flight_icon_sink_arrow_left_pressed);
            } else {
                this.leftButton.setBackgroundResource(R.drawable.flight_icon_sink_arrow_left);
            }

        }

        /**
         * Same as setLeftArrowEnabled, for the right arrow with its own pair of drawables.
         */
        private void setRightArrowEnabled(boolean enabled) {
            this.rightButton.setEnabled(enabled);
            if (enabled) {
                this.rightButton.setBackgroundResource(R.drawable.flight_icon_sink_arrow_right_presed);
            } else {
                this.rightButton.setBackgroundResource(R.drawable.flight_icon_sink_arrow_right);
            }

        }

        /**
         * Rebuilds one page per gift. The arrow bar is shown only for two or more gifts. Only a
         * non-empty list moves back to the first page.
         */
        private void refreshPages() {
            this.pageViews.clear();
            if (this.cacheBean.giftInfoList.size() > 0) {
                if (this.cacheBean.giftInfoList.size() == 1) {
                    // A single gift gets one page and no arrow bar, since there is no other page
                    // to move to.
                    this.pageViews.add(this.createPageView(this.cacheBean.giftInfoList.get(0)));
                    this.btnLayout.setVisibility(View.GONE);
                } else {
                    this.btnLayout.setVisibility(View.VISIBLE);
                    Iterator giftIterator = this.cacheBean.giftInfoList.iterator();

                    while(giftIterator.hasNext()) {
                        GiftInformationModel gim = (GiftInformationModel)giftIterator.next();
                        this.pageViews.add(this.createPageView(gim));
                    }
                }

                if (this.adapter == null) {
                    this.adapter = new NewGiftInfoPagerAdapter();
                }

                this.adapter.notifyDataSetChanged();
                // Returns to the first page so the shown page matches the arrows set in
                // onCreateView.
                this.viewPager.setCurrentItem(0);
            } else {
                // With no gifts, pageViews has just been cleared, so this notification leaves the
                // pager with no pages.
                this.adapter.notifyDataSetChanged();
            }

        }

        /**
         * Inflates one page with no parent and fills its content text with the gift's detail. It
         * inflates through getActivity, so it needs the fragment to be attached.
         */
        private View createPageView(GiftInformationModel gim) {
            View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.flight_gift_info_item, (ViewGroup)null);
            TextView giftContent = (TextView)view.findViewById(R.id.flight_gift_info_item_content);
            giftContent.setText(gim.detail);
            return view;
        }

        /**
         * Adapter over pageViews. The object for each page is the view itself, which is what
         * isViewFromObject compares by identity.
         */
        private class NewGiftInfoPagerAdapter extends PagerAdapter {
            public NewGiftInfoPagerAdapter() {
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(FlightGiftInfoFragment.this.pageViews.get(position));
            }

            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(FlightGiftInfoFragment.this.pageViews.get(position));
                // With two or more pages the title shows a one-based page number and the total:
                // position 1 of 3 pages gives (2/3). A lone page gets the title with no counter.
                if (FlightGiftInfoFragment.this.pageViews != null && FlightGiftInfoFragment.this.pageViews.size() > 1) {
                    TextView tView = (TextView)FlightGiftInfoFragment.this.pageViews.get(position).findViewById(R.id.flight_gift_info_tile);
                    tView.setText("礼盒说明 (" + (position + 1) + "/" + FlightGiftInfoFragment.this.pageViews.size() + ")");
                }

                if (FlightGiftInfoFragment.this.pageViews != null && FlightGiftInfoFragment.this.pageViews.size() == 1) {
                    TextView tView = (TextView)FlightGiftInfoFragment.this.pageViews.get(position).findViewById(R.id.flight_gift_info_tile);
                    tView.setText("礼盒说明");
                }

                // Tapping a page dismisses the fragment, just as tapping outside it does.
                FlightGiftInfoFragment.this.pageViews.get(position).setOnClickListener(FlightGiftInfoFragment.this.dismissListener);
                return FlightGiftInfoFragment.this.pageViews.get(position);
            }

            public int getCount() {
                return FlightGiftInfoFragment.this.pageViews.size();
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        }
}
