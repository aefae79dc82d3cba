/*
 * Shows one swipeable page per passenger whose details the view model flags as possibly wrong, and
 * marks the flagged name, ID card, birthday and nationality parts in red. The host calls
 * setupViewModel before the view is created; onCreateView then builds all pages at once in
 * fillViewPage and hands them to a simple pager adapter. Tapping "edit" or "confirm" on a page
 * appends that page index to recordHasConfirmed. After the confirm animation, the pager moves to
 * the next unrecorded page, or, once every page is recorded, calls the listener's onConfirm, logs
 * the collected tracking data and dismisses itself. Each page also adds a tracking map that ends
 * up under "Passenger_verify".
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.android.flight.R;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.sender.common.model.FlightPassengerNameCheckViewModel;
import ctrip.android.flight.sender.common.model.FlightPassengerNameCheckViewModel.InvalidPassengerInfo;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.CtripBaseFragment;
import ctrip.base.ui.viewpageindicator.CirclePageIndicator;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlightPassengerDetailCheckFragmentV2 extends CtripBaseFragment {
    /**
     * Starts as an empty model so onCreateView has something to read; setupViewModel must replace
     * it before the view is built, because the pages are generated only once, from whatever this
     * holds at that moment.
     */
    FlightPassengerNameCheckViewModel viewModel = new FlightPassengerNameCheckViewModel();
    private List<InvalidPassengerInfo> passengerInfos = new ArrayList<>();
    private List<View> adapterViews = new ArrayList<>();
    /**
     * Wraps passengerListForBuriedPoint under the key "Passenger_verify"; this is the payload sent
     * to the action log when every page has been handled.
     */
    private HashMap<String, Object> passengerVerify = new HashMap<>();
    private ArrayList<HashMap> passengerListForBuriedPoint = new ArrayList<>();
    private FlightPassengerViewPager mViewPager;
    private CirclePageIndicator circlePageIndicator;
    private LinearLayout flightPassenger = null;
    private TextView errorNumPassenger;
    private PassengerDetailCheckListener passengerDetailCheckListener;
    /**
     * Holds the decimal index of each page the user has acted on, appended one after another; for
     * pages 0 and 2 it reads "02". It drives both the navigation and the final confirmation.
     */
    private StringBuilder recordHasConfirmed = new StringBuilder("");
    public CtripPassengerModel passengerModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout is not attached here; the fragment framework
        // attaches the returned view.
        View inflate = inflater.inflate(R.layout.flight_passenger_detail_check_v2, null);
        errorNumPassenger = inflate.findViewById(R.id.error_num_passname);
        circlePageIndicator = inflate.findViewById(R.id.check_indicator);
        flightPassenger = inflate.findViewById(R.id.ll_scroll);
        // Returning true consumes every touch on this container, so touches do not fall through to
        // views beneath the panel.
        flightPassenger.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mViewPager = inflate.findViewById(R.id.viewPager);
        // Keeps up to nine pages on each side of the current one alive, so pages that already show
        // a confirmed or edited state are not torn down while the user swipes.
        mViewPager.setOffscreenPageLimit(9);
        mViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.margin_vb_size_12));
        // Without a view model the panel is returned empty, with no pages, no count text and no
        // indicator.
        if (viewModel == null) {
            return inflate;
        }

        // The count text is set only for two or more flagged passengers; with exactly one, the
        // layout's own text stays.
        if (viewModel.getInvalidPassengerInfoList().size() > 1) {
            String text = viewModel.getInvalidPassengerInfoList().size() + "位乘客信息可能有误";
            errorNumPassenger.setText(text);
        }
        fillViewPage();

        return inflate;
    }

    public void setupViewModel(FlightPassengerNameCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Called by the host after an edit. It plays the "已修改" state on the current page; the edit tap
     * has already recorded this index, so the navigation that follows treats the page as done.
     */
    public void FinishEditClicked() {
        View currentView = adapterViews.get(mViewPager.getCurrentItem());
        TextView tvEdit = currentView.findViewById(R.id.tv_check_edit_btn);
        TextView tvCorrect = currentView.findViewById(R.id.tv_check_correct);

        setHasCorrectOrConfirmAnim(currentView, tvEdit, tvCorrect, false);
    }

    /**
     * Copies the view model's invalid list, then builds one page view and one tracking map per
     * entry, in the same order. Page positions, tracking entries and the indices in
     * recordHasConfirmed therefore all match.
     */
    private void fillViewPage() {
        LayoutInflater inflater = (LayoutInflater) CtripBaseApplication.getInstance().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (InvalidPassengerInfo info : viewModel.getInvalidPassengerInfoList()) {
            passengerInfos.add(info);
        }

        for (final InvalidPassengerInfo passengerInfo : passengerInfos) {
            // Per-page tracking map; the click handlers below write "exit_info" into it later,
            // after it has already been added to the shared list.
            final HashMap buriedPoint = new HashMap<>();
            final View adapterPageView = inflater.inflate(R.layout.flight_passsenger_detail_check_v2_page, null);
            final TextView tvTitle = adapterPageView.findViewById(R.id.tv_check_title);
            final TextView tvName = adapterPageView.findViewById(R.id.tv_check_name);
            final TextView tvCard = adapterPageView.findViewById(R.id.tv_check_card);
            final TextView tvBirCountry = adapterPageView.findViewById(R.id.tv_check_nationality);
            final TextView tvBirthday = adapterPageView.findViewById(R.id.tv_check_birthday);
            final TextView tvEdit = adapterPageView.findViewById(R.id.tv_check_edit_btn);
            final TextView tvCorrect = adapterPageView.findViewById(R.id.tv_check_correct);
            //如果出现两行文字，用单行布局，加粗兼容
            final TextView tvBoldTitle = adapterPageView.findViewById(R.id.tv_bold_check_title);
            // Recording the index before the listener opens the editor means this page counts as
            // handled for getHasNotConfirmPosition even before FinishEditClicked plays its
            // animation.
            tvEdit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int index = mViewPager.getCurrentItem();
                    recordHasConfirmed.append(index + "");
                    if (passengerDetailCheckListener != null) {
                        passengerDetailCheckListener.onEditPassenger(passengerInfo.passengerModel);
                    }
                    buriedPoint.put("exit_info", "去修改");
                }
            });
            // Confirming records the index and runs the confirm animation, whose end handler moves
            // on to the next page or finishes the panel.
            tvCorrect.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int index = mViewPager.getCurrentItem();
                    recordHasConfirmed.append(index + "");
                    setHasCorrectOrConfirmAnim(adapterPageView, tvEdit, tvCorrect, true);
                    buriedPoint.put("exit_info", "确认无误");
                }
            });
            // Stays empty when neither response model is present; contains() on an empty string is
            // then false for every key, so no field on that page is highlighted.
            String result = "";
            SpannableStringBuilder allRedText = new SpannableStringBuilder();
            SpannableStringBuilder redText = new SpannableStringBuilder();

            // Domestic response model takes precedence over the global one. The title falls back
            // from its verify message to the dialog title, then to a fixed default.
            if (passengerInfo.responsePassengerModel != null) {
                result = passengerInfo.responsePassengerModel.verifyResult;
                if (!StringUtil.emptyOrNull(passengerInfo.responsePassengerModel.verifyMessage)) {
                    tvTitle.setText(passengerInfo.responsePassengerModel.verifyMessage);
                } else  {
                    if (!StringUtil.emptyOrNull(viewModel.getDialogTitle())) {
                        tvTitle.setText(viewModel.getDialogTitle());
                    } else {
                        tvTitle.setText("乘机人信息可能有误，请核对");
                    }
                }
                buriedPoint.put("info_title", passengerInfo.responsePassengerModel.verifyMessage);
                // After layout, if the title wraps beyond one line, the bold alternate view shows
                // the verify message instead. The listener removes itself so this runs only once
                // per page.
                tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        if (tvTitle.getLineCount() > 1) {
                            tvBoldTitle.setText(passengerInfo.responsePassengerModel.verifyMessage);
                            tvBoldTitle.setVisibility(View.VISIBLE);
                            tvTitle.setVisibility(View.GONE);
                        }
                        tvTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            } else if (passengerInfo.responsePassengerModelGlobal != null) {
                result = passengerInfo.responsePassengerModelGlobal.verifyResult;
                if (!StringUtil.emptyOrNull(passengerInfo.responsePassengerModelGlobal.verifyMessage)) {
                    tvTitle.setText(passengerInfo.responsePassengerModelGlobal.verifyMessage);
                } else {
                    if (!StringUtil.emptyOrNull(viewModel.getDialogTitle())) {
                        tvTitle.setText(viewModel.getDialogTitle());
                    } else {
                        tvTitle.setText("乘机人信息可能有误，请核对");
                    }
                }
                tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        if (tvTitle.getLineCount() > 1) {
                            tvBoldTitle.setText(passengerInfo.responsePassengerModelGlobal.verifyMessage);
                            tvBoldTitle.setVisibility(View.VISIBLE);
                            tvTitle.setVisibility(View.GONE);
                        }
                        tvTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                buriedPoint.put("info_title", passengerInfo.responsePassengerModelGlobal.verifyMessage);
            }

            // Order matters: setContentName appends to allRedText without a leading comma, and the
            // card and birthday steps add ",…" after it, giving "name,card,birthday".
            setContentName(passengerInfo.passengerModel, tvName, result, allRedText, redText);
            setContentCard(passengerInfo.passengerModel, tvCard, result, allRedText, redText);
            setContentBirAndCountry(passengerInfo.passengerModel, tvBirCountry, tvBirthday, result, allRedText, redText);
            buriedPoint.put("info_message", allRedText.toString());
            buriedPoint.put("click_info", "[确定无误,去修改]");
            buriedPoint.put("ori_channel", "服务端");
            buriedPoint.put("ori_channel_text", "");
            buriedPoint.put("red_text", redText.toString());
            passengerListForBuriedPoint.add(buriedPoint);
            adapterViews.add(adapterPageView);
        }
        // Each page view is built before the adapter is set; the adapter only attaches and
        // detaches these existing views.
        mViewPager.setAdapter(new PassengerPageAdapter(adapterViews));
        passengerVerify.put("Passenger_verify", passengerListForBuriedPoint);
        // The dot indicator is attached only when there is more than one page.
        if (adapterViews.size() > 1) {
            circlePageIndicator.setViewPager(mViewPager);
        }
    }

    /**
     * Serves pre-built views; each page's object is the view itself, which is why isViewFromObject
     * compares by identity.
     */
    class PassengerPageAdapter extends PagerAdapter {

        private List<View> pageViews;

        public PassengerPageAdapter(List<View> views) {
            pageViews = views;
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is attached at child index 0; the ViewPager sets the actual page position
            // through its own layout.
            container.addView(pageViews.get(position), 0);
            final View pageView = pageViews.get(position);
            // Posts a forced re-layout after attaching so the page is measured again once it is
            // inside the pager.
            pageView.post(new Runnable() {
                @Override
                public void run() {
                    pageView.forceLayout();
                    pageView.requestLayout();
                }
            });
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }
    }

    /**
     * Replaces the page's action buttons and tip with a check icon and a status label. It then
     * animates the icon and uses the animation's end to drive navigation.
     */
    private void setHasCorrectOrConfirmAnim(View v, TextView tvEdit, TextView tvCorrect, final boolean isConfirm) {
        final View view = v;
        final View tvCheckTip = view.findViewById(R.id.tv_check_tip);
        final TextView tvInfoHasModified = view.findViewById(R.id.tv_info_has_modified);
        final ImageView confirmIconHasCorrect = view.findViewById(R.id.confirm_icon_has_correct);
        tvEdit.setVisibility(View.GONE);
        tvCorrect.setVisibility(View.GONE);
        tvCheckTip.setVisibility(View.GONE);
        confirmIconHasCorrect.setVisibility(View.VISIBLE);
        tvInfoHasModified.setVisibility(View.VISIBLE);
        // A true value means the user pressed confirm ("已确认"); a false value comes from
        // FinishEditClicked after an edit ("已修改").
        if (isConfirm) {
            tvInfoHasModified.setText("已确认");
        } else {
            tvInfoHasModified.setText("已修改");
        }
        Animation translateAnimation = AnimationUtils.loadAnimation(CtripBaseApplication.getInstance(),R.anim.change_correction_anim);
        confirmIconHasCorrect.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int currentIndex = mViewPager.getCurrentItem();
                // Moves to the next page only when the current page is not the last and fewer
                // index characters than pages are recorded. With three pages and "01" recorded,
                // length 2 < 3, so the pager advances from page 1 to page 2.
                if (currentIndex < adapterViews.size() - 1 && recordHasConfirmed.length() < adapterViews.size()) {
                    mViewPager.setCurrentItem(currentIndex + 1);
                }
                // With no listener set, only the step above runs, and the panel never confirms or
                // dismisses itself.
                if (passengerDetailCheckListener != null) {
                    // If some page is still unrecorded: from the last page, jump back to the first
                    // such page; otherwise step forward one page.
                    if (getHasNotConfirmPosition() != -1) {
                        if (currentIndex == adapterViews.size() - 1) {
                            mViewPager.setCurrentItem(getHasNotConfirmPosition());
                        }else {
                            mViewPager.setCurrentItem(currentIndex + 1);
                        }
                    } else {
                        // Reached only when every index is recorded. It notifies the host, logs
                        // the tracking payload and closes the panel.
                        if (getHasNotConfirmPosition() == -1) {
                            passengerDetailCheckListener.onConfirm();
                            CtripActionLogUtil.logCode("flt_popup_window", passengerVerify);
                            dismissSelf();
                        }
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Returns the lowest page index whose decimal text does not appear in recordHasConfirmed, or
     * -1 when all appear. With three pages and "02" recorded, i=0 is found, and i=1 is not, so it
     * returns 1.
     */
    private int getHasNotConfirmPosition() {
        int position = -1;
        for (int i = 0; i < adapterViews.size(); i++) {
            if (!new String(recordHasConfirmed).contains(i + "")) {
                position = i;
                return position;
            }
        }
        return position;
    }

    /**
     * Shows birthday and nationality only when the verify result names them; otherwise those views
     * keep the visibility set by the layout. Any part that is shown is red as a whole.
     */
    private void setContentBirAndCountry(CtripPassengerModel passengerModel, TextView tvNationality, TextView tvBirthday, String temp, SpannableStringBuilder allRedText, SpannableStringBuilder redText) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableStringBuilder sbCountry = new SpannableStringBuilder();

        // The birthday line is the label "出生日期" followed by the date, all red, and is added to
        // both tracking strings.
        if (temp.contains("Birthday")) {
            sb.append("出生日期");
            sb.append(passengerModel.birthday);
            sb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_passenger_check_v2_red_8f), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBirthday.setText(sb);
            tvBirthday.setVisibility(View.VISIBLE);
            allRedText.append("," + sb);
            isNeedComma(redText, sb.toString());
        }

        if (temp.contains("Nationality ")) {
            sbCountry.append(passengerModel.nationality);
            sbCountry.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_passenger_check_v2_red_8f), 0, passengerModel.nationality.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNationality.setText(sbCountry);
            tvNationality.setVisibility(View.VISIBLE);
            allRedText.append("," + sbCountry);
            isNeedComma(redText, sbCountry.toString());
        }
    }

    /**
     * Builds "gender|card name+card number" for non-inland trips, or "card name+card number" for
     * inland ones. It then reds either the whole string or only the flagged segments.
     */
    private void setContentCard(CtripPassengerModel passengerModel, TextView tvCard, String temp, SpannableStringBuilder allRedText, SpannableStringBuilder redText) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        IDCardChildModel card = passengerModel.idCardChildModel;
        String gender = "";
        String content = "";
        if (!viewModel.isInland()) {
            // Gender code 0 shows "女"; every other value shows "男".
            if (passengerModel.gender == 0) {
                gender = "女";
            } else {
                gender = "男";
            }
            content = gender + "|" + card.idCardName + card.iDCardNo;
        } else {
            content = card.idCardName + card.iDCardNo;
        }

        // The card text always goes into allRedText, whether or not any part of it is highlighted.
        allRedText.append("," + content);
        sb.append(content);
        // When all three keys are present, the whole string is red and redText is left unchanged.
        if (temp.contains("Gender") && temp.contains("CardType") && temp.contains("CardNo")) {
            sb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_passenger_check_v2_red_8f), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Offset of the card name within content. For gender 0, card name "Passport" and
            // number "E123", content is "女|PassportE123": index = 1 + 1 = 2, the CardType span is
            // 2..10 and the CardNo span is 10..14. For inland trips, index stays 0.
            int index = gender.length();
            if (content.contains("|")) {
                index++;
            }
            if (temp.contains("Gender") && !StringUtil.emptyOrNull(gender)) {
                sb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_passenger_check_v2_red_8f), 0, gender.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_passenger_check_v2_red_8f), index + card.idCardName.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                isNeedComma(redText, gender);
            }
            if (temp.contains("CardType")) {
                sb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_passenger_check_v2_red_8f), index, index + card.idCardName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                isNeedComma(redText, card.idCardName);
            }
            if (temp.contains("CardNo")) {
                sb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_passenger_check_v2_red_8f), index + card.idCardName.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                isNeedComma(redText, card.iDCardNo);
            }
        }


        tvCard.setText(sb);
    }

    /**
     * When the verify result names surname or given name, shows the English name and reds the
     * flagged part; otherwise shows the Chinese name, falling back to the English one, and reds it
     * all if "Name" is flagged.
     */
    private void setContentName(CtripPassengerModel passengerModel, TextView tvName, String temp, SpannableStringBuilder allRedText, SpannableStringBuilder redText) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (temp.contains("SurName") || temp.contains("GivenName")) {
            String content = passengerModel.nameEN;
            if (!StringUtil.emptyOrNull(content)) {
                sb.append(content);
                // Both name parts flagged reds the whole English name.
                if (temp.contains("SurName") && temp.contains("GivenName")) {
                    sb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_passenger_check_v2_red_8f), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    redText.append(content);
                } else {
                    if (temp.contains("SurName")) {
                        // Surname span covers the first lastName.length() characters of nameEN, so
                        // nameEN must begin with lastName.
                        sb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_passenger_check_v2_red_8f), 0, passengerModel.lastName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        redText.append(passengerModel.lastName);
                    }
                    if (temp.contains("GivenName")) {
                        // Given-name span starts one character after the surname, skipping a
                        // single separator. For nameEN "ZHANG/SAN" and lastName "ZHANG", it covers
                        // 6..9.
                        sb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_passenger_check_v2_red_8f), passengerModel.lastName.length() + 1, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        redText.append(passengerModel.firstName);
                    }
                }
            }
        } else {
            // This branch is reached only when neither "SurName" nor "GivenName" appears, so the
            // "Name" check below does not also match those keys.
            String content;
            if (StringUtil.emptyOrNull(passengerModel.nameCN)) {
                content = passengerModel.nameEN;
            } else {
                content = passengerModel.nameCN;
            }
            sb.append(content);
            if (temp.contains("Name")) {
                sb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_passenger_check_v2_red_8f), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                redText.append(content);
            }
        }

        tvName.setText(sb);
        allRedText.append(sb);
    }

    /**
     * Joins entries with commas: the first value goes in as is, and later ones get a leading ",".
     * For "女" then "E123", redText becomes "女,E123".
     */
    private void isNeedComma(SpannableStringBuilder redText, String content) {
        if (redText.length() > 0) {
            redText.append("," + content);
        } else {
            redText.append(content);
        }
    }

    /**
     * The listener is read only when a button is tapped or an animation ends, so setting it any
     * time before then takes effect.
     */
    public void setPassengerDetailCheckListener(PassengerDetailCheckListener passengerDetailCheckListener) {
        this.passengerDetailCheckListener = passengerDetailCheckListener;
    }

    /**
     * onConfirm fires once every page is recorded; onEditPassenger passes back the passenger model
     * of the page whose edit button was tapped.
     */
    public interface PassengerDetailCheckListener {
        void onConfirm();

        void onEditPassenger(CtripPassengerModel model);
    }

}
