/*
 * Runs the passenger picker for international flight bookings, layered on a shared passenger-list
 * fragment. Creation arguments set the selection limits, the ticket mix and the nationality and
 * age rules. A tapped row goes through price-mix, ticket-count and nationality/age checks, then
 * through a validator supplied by the target fragment, before it joins selectedPassengers.
 * Passengers with no English name get a prompt that opens the edit screen. On confirmation,
 * passengers still needing review are passed to a confirm fragment whose listener refreshes or
 * finishes the selection.
 */
package ctrip.android.flight.view.common.passenger;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.view.common.util.AgeRangeUtil;
import ctrip.android.flight.view.global.fragment.GlobalOrderFragmentV2;
import ctrip.base.component.CtripBaseFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.commonview.commonPassenger.OnPassengerOperateInterface;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.personinfo.userinfo.model.MemberUserHistoryGetItemModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.DataVeryResult;
import ctrip.android.personinfo.passenger.PersonUtil;

import java.util.ArrayList;

public class PersonListForGlobal extends FlightPersonListBaseFragment implements
    CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {
    /**
     * Age rule from the arguments; when set, replacePassenger rejects passengers outside these
     * ranges and shows the text with "|" and "-" rewritten.
     */
    private String ageAllowed;
    /**
     * When non-empty, this list of allowed nationalities takes precedence and
     * nationalityDisallowed is not consulted.
     */
    private String nationalityAllowed;
    private String nationalityDisallowed;

    public ArrayList<AirlinePassengerCardViewModel> passengerCardList;

    /**
     * Bundle keys for the ticket limits and the adult/child mix read in onCreate.
     */
    public final String maxTicketCountKey = "MAX_TICKET_COUNT";
    public final String minTicketCountKey = "MIN_TICKET_COUNT";

    public int maxTicketCount = 9;
    public int minTicketCount = 1;

    public final String adultTicketCountKey = "ADULT_TICKET_COUNT";
    public final String childTicketCountKey = "CHILD_TICKET_COUNT";

    public int adultTicketCount = 0;
    public int childTicketCount = 0;

    /**
     * Passenger awaiting the English-name dialog; the dialog button callbacks reopen the editor
     * with it.
     */
    private CtripPassengerModel pendingPassenger;

    /**
     * Tag shared by the English-name dialog and its button callbacks, which ignore other tags.
     */
    private final String dealMoreInfoTag = "DEAL_MORE_INFO_TAG";

    /**
     * Set from the arguments and forwarded unchanged to the edit and confirm fragments.
     */
    private boolean isSingleAndNotHkmotw = false;
    private boolean isNeedApi = false;
    /**
     * True when the requested limit was 9 or less, so the limit message can name the exact number
     * instead of the generic maximum text.
     */
    private boolean isLimitCapped = false;
    String phoneNum = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle args = getArguments();
            maxPassengers = args.getInt("limitNum", 9);
            isSingleAndNotHkmotw = args.getBoolean("isSingleAndNotHKMOTW", false);
            isNeedApi = args.getBoolean("isNeedApi", false);
            sortOrder = args.getInt("CARDLIMIT", 0);
            currentPage = 3;
            sortKey = 152;
            passengerCardList = (ArrayList<AirlinePassengerCardViewModel>) args.getSerializable("passengerCardList");
            ageAllowed = args.getString("ageAllowed");
            nationalityAllowed = args.getString("nationlityAllowed");
            nationalityDisallowed = args.getString("nationlityDisallowed");
            // These keys are read without defaults, so a missing key gives 0 rather than keeping
            // the field defaults of 9 and 1; callers are expected to supply all four.
            minTicketCount = args.getInt(minTicketCountKey);
            maxTicketCount = args.getInt(maxTicketCountKey);
            adultTicketCount = args.getInt(adultTicketCountKey);
            childTicketCount = args.getInt(childTicketCountKey);
            isDomestic = true;
            phoneNum = getArguments().getString("phoneNum");
        }

        // Caps the selection at 9. With limitNum 4, maxPassengers stays 4 and isLimitCapped is
        // true; with limitNum 12, maxPassengers becomes 9 and isLimitCapped is false.
        if(maxPassengers <=9){
           isLimitCapped = true;
        }else{
            isLimitCapped = false;
            maxPassengers = 9;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the title and info line on each resume, so they are current after returning
        // from the edit or confirm screens.
        updateTitleText();
        infoText.setText(getResources().getString(R.string.gflight_passenger_name_info));
    }

    @Override
    protected void setPassengerChecked(CtripPassengerModel passenger, boolean checked) {
        // Only additions are checked, and only when no child tickets were booked. The count is
        // taken before adding: with maxTicketCount 2 and two selected, the hint blocks a third.
        if (checked && childTicketCount == 0) {
            String hint = buildTicketCountMessage(selectedPassengers.size());
            if (!StringUtil.emptyOrNull(hint)) {
                showErrorDialog(hint);
                return;
            }
        }
        Bundle data = new Bundle();
        data.putSerializable("PersonModel", passenger);
        data.putBoolean("isAdd", checked);
        data.putBoolean("isNeedApi", isNeedApi);
        data.putBoolean("isSingleAndNotHKMOTW", isSingleAndNotHkmotw);
        data.putInt("BusinessType", sortKey);
        data.putInt("CARDLIMIT", sortOrder);
        data.putSerializable("passengerCardList", passengerCardList);
        // Opens the editor in the same container as this fragment, with this fragment as target;
        // isAdd tells it whether to add or edit.
        PersonEditViewForGlobalV2 personEditView = PersonEditViewForGlobalV2.newInstance(data);
        personEditView.setTargetFragment(this, 0);
        CtripFragmentExchangeController.addFragment(getFragmentManager(), personEditView,getActivity().findViewById(this.getId()).getId(),  personEditView.getTagName());
    }

    @Override
    protected ArrayList<CtripPassengerModel> getPassengerList() {
        ArrayList<CtripPassengerModel> tempList = new ArrayList<>();
        for (CtripPassengerModel ad : selectedPassengers) {
            if (confirmedInforIds.contains(ad.inforID)) {
                continue;
            }
            boolean add = true;
            if(!ad.nameEN.isEmpty()) {
                if (!StringUtil.emptyOrNull(ad.hasOrder) && ad.hasOrder.equalsIgnoreCase("INT")) {
                    add = false;
                } else {
                    // A passenger with no history entries is kept.
                    if (ad.memberUserHistoryGetList.size() == 0) {
                        add = true;
                    } else {
                        MemberUserHistoryGetItemModel model = (MemberUserHistoryGetItemModel) ad.memberUserHistoryGetList.get(0);
                        if (model != null && model.bizType.equalsIgnoreCase("INT")) {
                            add = false;
                        }
                    }
                }
            }else {
                add = false;
            }

            if (add) {
                tempList.add(ad);
            }
        }
        return tempList;
    }

    @Override
    protected void onPassengersConfirmed(ArrayList<CtripPassengerModel> companions) {
        Bundle data = new Bundle();
        // Flags go in as Serializable boxed values rather than typed booleans; the confirm
        // fragment reads them under these keys.
        data.putSerializable("isNeedApi", isNeedApi);
        data.putSerializable("isSingleAndNotHKMOTW", isSingleAndNotHkmotw);
        data.putSerializable("CARDLIMIT", sortOrder);
        data.putSerializable("passengerCardList", passengerCardList);
        data.putBoolean("TAG_IS_GLOBAL", true);
        data.putSerializable("TAG_CONFIRM_PASSENGERS", companions);
        PassengerInfoConfirmFragment confirmFragment = new PassengerInfoConfirmFragment();
        confirmFragment.setArguments(data);
        confirmFragment.setTargetFragment(this, 0);
        // An edit on the confirm screen refreshes this list, and closing that screen ends the
        // whole selection.
        confirmFragment.setConfirmListener(new ConfirmListener() {
            @Override
            public void onPassengerEdited() {
                refreshIfNeeded();
            }

            @Override
            public void onConfirmClosed() {
                finishSelection();
            }
        });
        CtripFragmentExchangeController.addWithoutAnimFragment(getFragmentManager(), confirmFragment,getActivity().findViewById(this.getId()).getId(),  confirmFragment.getTagName());
    }

    @Override
    protected void selectPassenger(CtripPassengerModel passenger) {
        // Stored before the activity check, so the dialog callbacks use the latest passenger even
        // if no dialog is shown.
        pendingPassenger = passenger;
        if (getActivity() == null || ! (getActivity() instanceof CtripBaseActivityV2) || getFragmentManager() == null){
            return ;
        }

        // Execute-type dialog without a title; its positive button opens the editor so the user
        // can add an English name, and its negative button dismisses it.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
            CtripDialogType.EXCUTE, dealMoreInfoTag);
        builder.setHasTitle(false).setBackable(true).setSpaceable(true)
            .setDialogContext(getResources().getString(R.string.gflight_error_empty_en_name))
            .setPostiveText("增加英文姓名").setNegativeText("取消");
        CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), this, (CtripBaseActivityV2) getActivity());
    }

    @Override
    protected boolean isSearchEnabled() {
        // Allows another selection only while below maxPassengers. Otherwise it shows the
        // exact-count message when the limit was capped, or the generic resource text, and returns
        // false.
        if (selectedPassengers.size() < maxPassengers) {
            return true;
        } else {
            if (isLimitCapped) {
                showErrorDialog("对不起，因票量有限，最多只能添加" + maxPassengers + "名登机人");
            } else {
                showErrorDialog(getResources().getString(R.string.gflight_passenger_max_error));
            }
        }
        return false;
    }

    @Override
    protected boolean isSelectable(CtripPassengerModel passenger) {
        // All three checks run in turn without stopping early, so more than one dialog can appear
        // for a single tap; any failure makes the result false.
        boolean selectable = true;
        int selectSize = selectedPassengers.size();

        // The adult/child mix is checked only when child tickets were booked. Its dialog goes
        // through the order fragment, offering a new price search or a change of passenger counts.
        if(childTicketCount > 0) {
            String hint = buildPriceLimitMessage(selectedPassengers, passenger);
            if(!StringUtil.emptyOrNull(hint)) {
                Fragment callback = getTargetFragment();
                if(callback != null && callback instanceof GlobalOrderFragmentV2) {
                    ((GlobalOrderFragmentV2) callback).showExecuteDialog("", hint, "是，重新查询", "不，修改人数", "TAG_ADULT_AND_CHILD_DIALOG", true, true);
                    selectable = false;
                }
            }
        }

        String hint = buildTicketCountMessage(selectSize);
        if (!StringUtil.emptyOrNull(hint)) {
            showErrorDialog(hint);
            selectable = false;
        }

        hint = replacePassenger(passenger);
        if (!StringUtil.emptyOrNull(hint)) {
            showErrorDialog(hint);
            selectable = false;
        }
        return selectable;
    }

    @Override
    protected void onPassengerTagClicked(View v) {
        CtripPassengerModel pm = (CtripPassengerModel) v.getTag();

        int selectedIndex = indexOfPassenger(pm);

        // A tap toggles: a passenger already selected is removed, and an unselected one must pass
        // isSelectable, then isSearchEnabled, then the target fragment's validator.
        if (selectedIndex == -1) {
            if (!isSelectable(pm)) {
                return;
            }
            if (isSearchEnabled()){
                OnPassengerOperateInterface callbackInterface = null;
                if(getTargetFragment() != null && getTargetFragment() instanceof CtripBaseFragment) {
                    callbackInterface = ((CtripBaseFragment)getTargetFragment()).getPassengerCallBackByTag(getTag());
                }
                // With no validator from the target fragment, the passenger is never added.
                if(callbackInterface != null) {
                    DataVeryResult result = callbackInterface.isFlightPassengerDataValid(getTag(), pm);
                    if(result.isVarifyPass() || result.isShouldExcute()){
                        selectedPassengers.add(pm);
                    }else if(result.getErrorInfo()>0){
                        // A missing English name goes to the prompt with a clone of the passenger;
                        // other error ids are shown as their string resources.
                        if(R.string.gflight_error_empty_en_name == result.getErrorInfo()){
                            selectPassenger(pm.clone());
                        }else {
                            showErrorDialog(getResources().getString(result.getErrorInfo()));
                        }
                    }
                }
            }
        } else {
            selectedPassengers.remove(selectedIndex);
        }
        // Redraws the list after every tap, including taps that were rejected.
        refreshListViews(false);
    }

    /**
     * Counts the candidate and every selected passenger by the order fragment's age value, where
     * under 12 means child. Example: booked 1 adult + 1 child, one adult selected and another
     * adult tapped gives 2 adults > 1, so a message is returned. Without an order fragment as
     * target it returns "".
     */
    public String buildPriceLimitMessage(ArrayList<CtripPassengerModel> passengers, CtripPassengerModel passenger) {
        String message = "";
        int adultCount = 0;
        int childCount = 0;
        Fragment callback = getTargetFragment();
        if(callback == null || !(callback instanceof GlobalOrderFragmentV2)) {
            return message;
        } else {
            int ageType = ((GlobalOrderFragmentV2)callback).getPassengerAge(passenger);

            if(ageType < 12){
                childCount++;
            }else {
                adultCount++;
            }

            for(CtripPassengerModel ad:passengers) {
                ageType = ((GlobalOrderFragmentV2)callback).getPassengerAge(ad);
                if(ageType < 12){
                    childCount++;
                }else {
                    adultCount++;
                }
            }

            if(adultCount > adultTicketCount || childCount > childTicketCount) {
                message = "当前价格仅限于" + adultTicketCount + "成人+" + childTicketCount + "儿童预订，"
                    + "您选择了" + adultCount + "成人" + "+" + childCount + "儿童，无法预订该价格，是否重新查询价格";
            }
        }

        return message;
    }

    /**
     * Returns "" below maxTicketCount. At or above it, the wording depends on min and max: equal
     * limits give the message that the price is exclusive to that group size, otherwise the
     * message gives the maximum supported.
     */
    public String buildTicketCountMessage(int selectSize) {
        String message = "";
        if (selectSize >= maxTicketCount) {
            if (minTicketCount == maxTicketCount) {
                message = "您已选择" + selectSize + "乘机人,该价格为" + maxTicketCount + "人预订专享";
            } else {
                message = "您已选择" + selectSize + "乘机人,该价格最多支持" + maxTicketCount + "人预订";
            }
        }
        return message;
    }

    @Override
    protected void bindPassengerItem(View convertView, CtripPassengerModel model) {
        TextView personName = ((TextView) convertView
            .findViewById(R.id.text_person_list_name));
        RelativeLayout nameParent = (RelativeLayout) convertView.findViewById(R.id.person_name_first_line_position);

        // Without a Chinese name only the English name shows. Without an English name the
        // first-line container is hidden and the Chinese name shows. With both, the English name
        // is shown dark, then three spaces, then the Chinese name in grey, both at 13dp.
        if(StringUtil.emptyOrNull(model.nameCN)) {
            nameParent.setVisibility(View.VISIBLE);
            personName.setVisibility(View.VISIBLE);
            personName.setText(model.nameEN);
        }else if(StringUtil.emptyOrNull(model.nameEN)){
            nameParent.setVisibility(View.GONE);
            personName.setVisibility(View.VISIBLE);
            personName.setText(model.nameCN);
        } else{
            nameParent.setVisibility(View.VISIBLE);
            personName.setVisibility(View.VISIBLE);
            SpannableStringBuilder enText = new SpannableStringBuilder(model.nameEN);
            SpannableStringBuilder space = new SpannableStringBuilder("   ");
            SpannableStringBuilder cnText = new SpannableStringBuilder(model.nameCN);
            enText.setSpan(new AbsoluteSizeSpan(13,true),0,enText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            enText.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),0,enText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cnText.setSpan(new AbsoluteSizeSpan(13,true),0,cnText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cnText.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")),0,cnText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            personName.setText(enText.append(space).append(cnText));
        }
    }

    /**
     * Nationality is checked first with a substring test on the allowed or disallowed string. If
     * the nation-name lookup throws, the exception is only printed and the passenger passes the
     * nationality check.
     */
    final String replacePassenger(CtripPassengerModel pm) {
        String result = "";
        if (!StringUtil.emptyOrNull(nationalityAllowed)) {
            if (!nationalityAllowed.contains(pm.nationality)) {
                try {
                    result = "该价格不支持" + OtherDBUtil.getNationsModelByNationality(pm.nationality).nationName
                        + "国籍乘客预订";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (!StringUtil.emptyOrNull(nationalityDisallowed)) {
            if (nationalityDisallowed.contains(pm.nationality)) {
                try {
                    result = "该价格不支持" +
                        OtherDBUtil.getNationsModelByNationality(pm.nationality).nationName
                        + "国籍乘客预订";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (!StringUtil.emptyOrNull(result)) {
            return result;
        }
        // When the helper returns 0 for the passenger's birthday, the age rule is skipped and the
        // passenger is accepted.
        if (PersonUtil.isBirthdayOrDateEmpty(FlightPassengerUtil.getBirthday(pm)) == 0) {
            return "";
        }
        int type = getPassengerType(pm);
        if (!StringUtil.emptyOrNull(ageAllowed) && !AgeRangeUtil.isInAgeRange(type, ageAllowed)) {
            // Displays the age ranges with "|" as "," and "-" as "~", so "12-60|65-70" is shown as
            // "12~60,65~70".
            return (StringUtil.emptyOrNull(result) ? "该价格" : result.replace("乘客预订", "且")) + "仅限" + ageAllowed.replace("|", ",").replace("-", "~") + "周岁乘客预订";
        }
        return result;
    }

    @Override
    protected PassengerListAdapter createAdapter() {
        return new PassengerListAdapter(this);
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        super.onPositiveBtnClick(tag);
        // The positive button reopens the pending passenger in edit mode; isAdd is false, so the
        // ticket-count check in setPassengerChecked is skipped.
        if (dealMoreInfoTag.equals(tag)) {
            setPassengerChecked(pendingPassenger, false);
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        super.onNegtiveBtnClick(tag);
        if (dealMoreInfoTag.equals(tag)) {
            // Cancelling removes the dialog fragment by its tag.
            CtripFragmentExchangeController.removeFragment(getFragmentManager(), dealMoreInfoTag);
        }
    }

    /**
     * A single-button dialog with the same tag acts like the positive button.
     */
    public void onSingleBtnClick(String tag) {
        if (dealMoreInfoTag.equals(tag)) {
            setPassengerChecked(pendingPassenger, false);
        }
    }
}
