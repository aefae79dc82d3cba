/*
 * Shows a confirmation panel listing passengers whose entered names differ from the validated
 * names in a FlightPassengerNameCheckViewModel, and marks the differing characters or name parts
 * in red. setupViewModel stores the model and renders it. The inland path sorts passengers into a
 * Chinese-name group or an English-name group. The global path puts every passenger in the English
 * group, adding a gender label and the Chinese name to each row. Each row's edit icon hands that
 * passenger to the listener. The confirm button logs the old and new passenger details and then
 * calls onConfirm. Nothing reaches a caller until setPassengerNameCheckListener has supplied a
 * listener.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.model.FlightPassengerNameCheckViewModel;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.model.BasicGenderTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightPassengerNameCheckDialog extends LinearLayout {
    /**
     * Holds a freshly constructed model until setupViewModel replaces it, so the confirm handler
     * always has a model to read.
     */
    FlightPassengerNameCheckViewModel viewModel = new FlightPassengerNameCheckViewModel();

    /**
     * While this is null, the confirm button and every edit icon do nothing, and no log is
     * written.
     */
    private PassengerNameCheckListener passengerNameCheckListener;
    /**
     * onConfirm runs only after the confirm log has been sent. onEditPassenger receives the
     * current passengerModel of the row that was tapped.
     */
    public interface PassengerNameCheckListener {
        void onConfirm();
        void onEditPassenger(CtripPassengerModel passenger);
    }
    /**
     * Both groups become visible only when at least one row is added to them, so an empty group
     * stays in its layout-defined state.
     */
    private LinearLayout cnNameGroup, enNameGroup;
    private TextView titleTv;
    private View confirmButton, contentView;

    public FlightPassengerNameCheckDialog(Context context) {
        super(context);
        initView();
    }

    public FlightPassengerNameCheckDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FlightPassengerNameCheckDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Stores the model and renders at once. This depends on initView having run in the
     * constructor, so the group and title views exist.
     */
    public void setupViewModel(FlightPassengerNameCheckViewModel viewModel) {
        this.viewModel = viewModel;
        renderView();
    }

    /**
     * Because inflate is given this view as root with attachToRoot true, it returns this view, so
     * contentView and the lookups below refer to this layout itself.
     */
    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.flight_passenger_name_check_dialog, this, true);
        cnNameGroup = (LinearLayout) contentView.findViewById(R.id.group_cn_name);
        enNameGroup = (LinearLayout) contentView.findViewById(R.id.group_en_name);
        titleTv = (TextView) contentView.findViewById(R.id.dis_title);
        confirmButton = contentView.findViewById(R.id.bt_confirm);
        // Builds the log map only when a listener is set. Without a listener, tapping confirm has
        // no effect at all.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(passengerNameCheckListener!=null){
                    HashMap<String,String> map = new HashMap<>();
                    // Joins the _passengerModel of every invalid entry, each followed by ";". For
                    // example, two passengers give "a;b;", and an empty list gives "".
                    String oldpassengerinfranames="";
                    for (FlightPassengerNameCheckViewModel.InvalidPassengerInfo passenger : viewModel.getInvalidPassengerInfoList()) {
                        CtripPassengerModel passengerModel = passenger._passengerModel;
                        oldpassengerinfranames+=generatePassengerLog(passengerModel)+";";
                    }
                    map.put("oldconfirmname", oldpassengerinfranames);
                    String newpassengers="";
                    // Repeats the walk over the same list but reads passengerModel instead of
                    // _passengerModel, so the log holds both versions of each passenger in the
                    // same order.
                    for (FlightPassengerNameCheckViewModel.InvalidPassengerInfo passenger : viewModel.getInvalidPassengerInfoList()) {
                        CtripPassengerModel passengerModel = passenger.passengerModel;
                        newpassengers+=generatePassengerLog(passengerModel)+";";
                    }
                    map.put("newconfirmname", newpassengers);
                    // Concatenates the user ID and client ID directly with no separator between
                    // them.
                    map.put("uid_clientid",  CtripLoginManager.getUserModel().userID + ClientID.getClientID());
                    CtripActionLogUtil.logCode("c_namepop_done",map);
                    passengerNameCheckListener.onConfirm();
                }
            }
        });
    }

    /**
     * Joins info ID, Chinese name, English name, card number, card name and a gender mark with
     * "|". A gender of 0 becomes 女 and any other value becomes 男. This reads idCardChildModel's
     * fields directly, so every passenger must carry one.
     */
    private String generatePassengerLog(CtripPassengerModel passengerModel){
        StringBuilder builder=new StringBuilder();
        builder.append(passengerModel.inforID).append("|")
                .append(passengerModel.nameCN).append("|")
                .append(passengerModel.nameEN).append("|")
                .append(passengerModel.idCardChildModel.iDCardNo).append("|")
                .append(passengerModel.idCardChildModel.idCardName).append("|")
                .append(passengerModel.gender==0? "女":"男");
        return builder.toString();
    }

    private void renderView() {
        // Uses the model's title when it is non-empty; a null or empty title falls back to the
        // fixed prompt below.
        String title = viewModel.getDialogTitle();
        if (!StringUtil.emptyOrNull(title)) {
            titleTv.setText(title);
        } else {
            titleTv.setText("请再次确认您的乘客姓名与证件是否一致");
        }

        // isInland alone decides the layout path. Only the inland path can fill the Chinese-name
        // group.
        if (viewModel.isInland()) {
            renderInland();
        } else {
            renderGlobal();
        }
    }

    /**
     * Sorts passengers by the name FlightPersonUtil.getPassengerUseNameForInland picks. If that
     * equals nameCN, the passenger goes to the Chinese group; any other result sends it to the
     * English group. Both groups are built in one pass from views inflated with the application
     * context.
     */
    private void renderInland() {
        LayoutInflater inflater = (LayoutInflater) CtripBaseApplication.getInstance().getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        ArrayList<FlightPassengerNameCheckViewModel.InvalidPassengerInfo> passengerInfoList = viewModel.getInvalidPassengerInfoList();
        ArrayList<FlightPassengerNameCheckViewModel.InvalidPassengerInfo> cnPassengerList = new ArrayList<>();
        ArrayList<FlightPassengerNameCheckViewModel.InvalidPassengerInfo> enPassengerList = new ArrayList<>();
        for (FlightPassengerNameCheckViewModel.InvalidPassengerInfo passenger : passengerInfoList) {
            if (FlightPersonUtil.getPassengerUseNameForInland(passenger.passengerModel).equals(passenger.passengerModel.nameCN)) {
                cnPassengerList.add(passenger);
            } else {
                enPassengerList.add(passenger);
            }
        }

        for (FlightPassengerNameCheckViewModel.InvalidPassengerInfo passengerInfo : cnPassengerList) {
            cnNameGroup.setVisibility(View.VISIBLE);
            // The row is inflated without a parent, so its layout params are supplied explicitly
            // when it is added to the group.
            View cnNameRowItem = inflater.inflate(1510146308, null);
            TextView nameTv = (TextView) cnNameRowItem.findViewById(R.id.tv_name);
            // Highlights differences between nameCN and the validated name from
            // responsePassengerModel.
            nameTv.setText(getHighlightCNName(passengerInfo));

            IDCardChildModel idCard = passengerInfo.passengerModel.idCardChildModel;
            TextView cardTypeNameTv = (TextView) cnNameRowItem.findViewById(R.id.card_type_name);
            cardTypeNameTv.setText(idCard.idCardName);
            TextView cardNameTv = (TextView) cnNameRowItem.findViewById(R.id.tv_card_name);
            // The card number is shown through FlightUtil's formatting, which is keyed by the card
            // type.
            cardNameTv.setText(FlightUtil.getFormattedIDCardNumber(idCard.iDCardNo,idCard.iDCardType));

            ImageView editButton = (ImageView) cnNameRowItem.findViewById(R.id.img_edit);
            // Each row's listener captures its own passengerInfo, so tapping edit reports exactly
            // that row's passenger.
            editButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (passengerNameCheckListener != null) {
                        passengerNameCheckListener.onEditPassenger(passengerInfo.passengerModel);
                    }
                }
            });

            View divider = cnNameRowItem.findViewById(R.id.divider);
            // 最后一个
            if (cnPassengerList.indexOf(passengerInfo) == cnPassengerList.size() - 1
                    && enPassengerList.size() == 0) {
                divider.setVisibility(View.GONE);
            }

            LayoutParams itemLayoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            cnNameGroup.addView(cnNameRowItem, itemLayoutParams);
        }

        for (final FlightPassengerNameCheckViewModel.InvalidPassengerInfo passengerInfo : enPassengerList) {
            enNameGroup.setVisibility(View.VISIBLE);
            View enNameRowItem = inflater.inflate(1510146309, null);
            TextView nameTv = (TextView) enNameRowItem.findViewById(R.id.tv_name);
            // Passing false makes the comparison use responsePassengerModel rather than the global
            // response model.
            nameTv.setText(getHighlightENName(passengerInfo, false));

            IDCardChildModel idCard = passengerInfo.passengerModel.idCardChildModel;
            TextView cardTypeNameTv = (TextView) enNameRowItem.findViewById(R.id.card_type_name);
            cardTypeNameTv.setText(idCard.idCardName);
            TextView cardNameTv = (TextView) enNameRowItem.findViewById(R.id.tv_card_name);
            cardNameTv.setText(FlightUtil.getFormattedIDCardNumber(idCard.iDCardNo,idCard.iDCardType));

            ImageView editButton = (ImageView) enNameRowItem.findViewById(R.id.img_edit);
            editButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (passengerNameCheckListener != null) {
                        passengerNameCheckListener.onEditPassenger(passengerInfo.passengerModel);
                    }
                }
            });

            View divider = enNameRowItem.findViewById(R.id.divider);
            // 最后一个
            if (enPassengerList.indexOf(passengerInfo) == enPassengerList.size() - 1) {
                divider.setVisibility(View.GONE);
            }

            LayoutParams itemLayoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            enNameGroup.addView(enNameRowItem, itemLayoutParams);
        }
    }

    /**
     * Copies every invalid passenger into the English list unconditionally, so the Chinese group
     * is never shown on this path.
     */
    private void renderGlobal() {
        LayoutInflater inflater = (LayoutInflater) CtripBaseApplication.getInstance().getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        ArrayList<FlightPassengerNameCheckViewModel.InvalidPassengerInfo> passengerInfoList = viewModel.getInvalidPassengerInfoList();
        ArrayList<FlightPassengerNameCheckViewModel.InvalidPassengerInfo> enPassengerList = new ArrayList<>();
        for (FlightPassengerNameCheckViewModel.InvalidPassengerInfo passenger : passengerInfoList) {
            enPassengerList.add(passenger);
        }

        for (final FlightPassengerNameCheckViewModel.InvalidPassengerInfo passengerInfo : enPassengerList) {
            enNameGroup.setVisibility(View.VISIBLE);
            View enNameRowItem = inflater.inflate(1510146309, null);

            TextView genderTextView = (TextView) enNameRowItem.findViewById(R.id.tv_gender);
            genderTextView.setVisibility(View.VISIBLE);
            // Shows "(女) " only when gender equals BasicGenderTypeEnum.Female's value; every other
            // value shows "(男) ".
            genderTextView.setText(passengerInfo.passengerModel.gender == BasicGenderTypeEnum.Female.getValue() ? "(女) " : "(男) ");

            TextView nameTv = (TextView) enNameRowItem.findViewById(R.id.tv_name);
            // Passing true makes the comparison use responsePassengerModelGlobal. The Chinese name
            // is appended as plain text after two spaces, so the red spans never reach it.
            SpannableStringBuilder spannableStringBuilder = getHighlightENName(passengerInfo, true);
            if (!StringUtil.emptyOrNull(passengerInfo.passengerModel.nameCN)) {
                spannableStringBuilder.append("  " + passengerInfo.passengerModel.nameCN);
            }
            nameTv.setText(spannableStringBuilder);

            IDCardChildModel idCard = passengerInfo.passengerModel.idCardChildModel;
            TextView cardTypeNameTv = (TextView) enNameRowItem.findViewById(R.id.card_type_name);
            cardTypeNameTv.setText(idCard.idCardName);
            TextView cardNameTv = (TextView) enNameRowItem.findViewById(R.id.tv_card_name);
            cardNameTv.setText(FlightUtil.getFormattedIDCardNumber(idCard.iDCardNo,idCard.iDCardType));

            ImageView editButton = (ImageView) enNameRowItem.findViewById(R.id.img_edit);
            editButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (passengerNameCheckListener != null) {
                        passengerNameCheckListener.onEditPassenger(passengerInfo.passengerModel);
                    }
                }
            });

            View divider = enNameRowItem.findViewById(R.id.divider);
            // 最后一个
            if (enPassengerList.indexOf(passengerInfo) == enPassengerList.size() - 1) {
                divider.setVisibility(View.GONE);
            }

            LayoutParams itemLayoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            enNameGroup.addView(enNameRowItem, itemLayoutParams);
        }
    }

    /**
     * If either the name or the validated name is empty, the name is returned with no spans. If
     * their lengths differ, the whole name turns red. Otherwise each position that differs turns
     * red on its own: "ABC" against "ABD" marks only index 2. Any exception falls back to the
     * unstyled name.
     */
    private SpannableStringBuilder getHighlightCNName(FlightPassengerNameCheckViewModel.InvalidPassengerInfo passengerInfo) {
        try {
            String validityName = passengerInfo.responsePassengerModel.validityName;  // 验证后的姓名
            String nameCN = passengerInfo.passengerModel.nameCN;                    // 原始姓名
            SpannableStringBuilder stylePN = new SpannableStringBuilder(nameCN);
            if (!StringUtil.emptyOrNull(validityName)
                    && !StringUtil.emptyOrNull(nameCN)) {
                if (nameCN.length() != validityName.length()) {
                    stylePN.setSpan(new ForegroundColorSpan(Color.RED), 0,
                            stylePN.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    for (int i = 0, len = validityName.length(); i < len; i++) {
                        if (nameCN.charAt(i) != validityName.charAt(i)) {
                            stylePN.setSpan(new ForegroundColorSpan(Color.RED),
                                    i, i + 1,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            return stylePN;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new SpannableStringBuilder(passengerInfo.passengerModel.nameCN);
    }

    /**
     * Upper-cases both sides and splits the validated value on "|" into candidates. Each candidate
     * is styled separately and scored by diffCount, which counts how many name parts match (0 to
     * 2). The styling of the highest-scoring candidate is returned. An empty validated value
     * yields a single empty candidate, scored 0 with no spans.
     */
    private SpannableStringBuilder getHighlightENName(FlightPassengerNameCheckViewModel.InvalidPassengerInfo passengerInfo, boolean isGlobal) {
        try {
            // Starting at -1 guarantees the first candidate's styling is taken, even when it
            // scores 0.
            int preDiffCount = -1;
            SpannableStringBuilder finalPinYin = new SpannableStringBuilder(passengerInfo.passengerModel.nameEN.toUpperCase());
            String validityNames = isGlobal ? passengerInfo.responsePassengerModelGlobal.validityName.toUpperCase() : passengerInfo.responsePassengerModel.validityName.toUpperCase();  // 验证后的姓名
            String[] names = validityNames.split("\\|");
            if (names != null && names.length > 0) {
                for (String validityName : names) {
                    int diffCount = 0;
                    String nameEN = passengerInfo.passengerModel.nameEN.toUpperCase();  // 原始姓名
                    SpannableStringBuilder stylePY = new SpannableStringBuilder(nameEN);
                    if (!StringUtil.emptyOrNull(validityName) && !StringUtil.emptyOrNull(nameEN)) {
                        int nilIdx = nameEN.indexOf("/");
                        // The slash must sit strictly inside the name. When it is missing, first
                        // or last, the whole name turns red.
                        if (nilIdx > 0 && nilIdx < nameEN.length() - 1) {
                            String firstName = nameEN.substring(0, nilIdx);
                            String lastName = nameEN.substring(nilIdx + 1, nameEN.length());
                            int validNilIdx = validityName.indexOf("/");
                            // When the candidate has no slash, it is compared as a plain
                            // concatenation. For "ZHANG/SAN", the candidate "ZHANGSAN" matches
                            // both parts and scores 2 with no red. "ZHANGSHAN" leaves "SHAN"
                            // against "SAN", so only the part after the slash turns red and it
                            // scores 1.
                            if (validNilIdx < 0) {
                                // 没有斜杠
                                if (validityName.startsWith(firstName)) {
                                    // 开头和first相同，加1
                                    diffCount++;
                                    String lastPart = validityName.substring(firstName.length(), validityName.length());
                                    if (!lastPart.equals(nameEN.substring(nilIdx + 1, nameEN.length()))) {
                                        stylePY.setSpan(new ForegroundColorSpan(Color.RED), nilIdx + 1,
                                                stylePY.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else {
                                        diffCount++;
                                    }
                                } else if (validityName.endsWith(lastName)) {
                                    // 末尾和last相同，加1
                                    diffCount++;
                                    // This branch runs only when the candidate does not start with
                                    // the first name. The text before the last name is compared
                                    // with the first name, and on a mismatch the part before the
                                    // slash turns red.
                                    String firstPart = validityName.substring(0, validityName.length() - lastName.length());
                                    if (!firstPart.equals(nameEN.substring(0, nilIdx))) {
                                        stylePY.setSpan(
                                                new ForegroundColorSpan(Color.RED), 0,
                                                nilIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else {
                                        diffCount++;
                                    }
                                } else {
                                    // 全部不同
                                    stylePY.setSpan(
                                            new ForegroundColorSpan(Color.RED), 0,
                                            stylePY.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            } else {
                                // 有斜杠
                                String validFirstName = validityName.substring(0, validNilIdx);
                                String validLastName = validityName.substring(validNilIdx + 1, validityName.length());
                                if (!validFirstName.equals(nameEN.substring(0, nilIdx))) {
                                    stylePY.setSpan(
                                            new ForegroundColorSpan(Color.RED), 0,
                                            nilIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    diffCount++;
                                }
                                if (!validLastName.equals(nameEN.substring(nilIdx + 1, nameEN.length()))) {
                                    stylePY.setSpan(new ForegroundColorSpan(Color.RED), nilIdx + 1,
                                            stylePY.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    diffCount++;
                                }
                            }
                        } else {
                            stylePY.setSpan(
                                    new ForegroundColorSpan(Color.RED), 0,
                                    stylePY.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    // A strict comparison means that on a tie the earlier candidate's styling is
                    // kept.
                    if (diffCount > preDiffCount) {
                        finalPinYin = stylePY;
                        preDiffCount = diffCount;
                    }
                }
            }

            return finalPinYin;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception, for example when the validated name is null. It returns
        // the upper-cased name with no highlighting.
        return new SpannableStringBuilder(passengerInfo.passengerModel.nameEN.toUpperCase());
    }

    public void setPassengerNameCheckListener(PassengerNameCheckListener passengerNameCheckListener) {
        this.passengerNameCheckListener = passengerNameCheckListener;
    }
}
