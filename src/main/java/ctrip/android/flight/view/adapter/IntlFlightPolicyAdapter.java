/*
 * Turns a list of international fare policy models into list rows with two layouts: a card row
 * whose two booking buttons sit in a left and a right slot, and a detail row with one booking
 * button. getView picks the layout from getItemViewType. getCardRowView or getDetailRowView then
 * reuses or inflates the row and its holder and runs a chain of bind methods for price, quantity,
 * sub-class, refund text, remarks, tag areas, invoice note, package and emergency note. Button
 * styles and tag text are looked up in the inherited tagList through each model's area settings.
 * The instance field taxLabel is reset from each model before its price is bound, and button
 * clicks write bookBtnJumpType onto the model before an action code is reported.
 */
package ctrip.android.flight.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.flight.business.enumclass.FlightIntlBookBtnJumpType;
import ctrip.android.flight.business.global.model.FlightIntlDetailTagListInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlTagAreasetInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlTagDetailInformationModel;
import ctrip.android.flight.sender.common.model.FlightPopRemarkSettingInfoModel;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightTagTextStyleModel;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightSubClassParser;
import ctrip.android.flight.view.common.util.SpannableUtil;
import ctrip.android.flight.view.common.view.FlowLayout;
import ctrip.android.flight.view.common.view.VerticalImageSpan;
import ctrip.android.flight.view.global.FlightIntlTicketType;
import ctrip.android.flight.view.global.fragment.FlightIntlUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.handle.PriceType;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 国际机票政策列表适配器
 */
public class IntlFlightPolicyAdapter extends BaseIntlPolicyAdapter {


    /**
     * Prefix for the tax amount in the tax note. It is shared by all rows and holds the value of
     * whichever model was bound last, so updateTaxLabel must run before each price bind reads it
     * through getTaxLabel.
     */
    private String taxLabel = "";

    /**
     * Stores the activity in the inherited field. It is used to inflate the booking-button views
     * and the remark views, to load the entry animation and to read resources; the row layouts
     * themselves are inflated with the application context.
     */
    public IntlFlightPolicyAdapter(Activity mActivity) {
        activity = mActivity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before any policies are
        // set.
        return policyList == null ? 0 : policyList.size();
    }

    /**
     * Has no bounds or null check: the position must be below getCount() and policyList must be
     * non-null, which holds for positions the list view asks for.
     */
    public IntlFlightPolicyInfoViewModel getPolicyModel(
        int position) {
        return policyList.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getPolicyModel(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 (detail layout) is chosen when exactly one booking flag is set. For example,
        // normal true and X-package false gives 1, both true gives 0 and both false also gives 0,
        // so both of those cases use the two-slot card layout.
        IntlFlightPolicyInfoViewModel model = getPolicyModel(position);
        if ((model.hasNormalBookBtn && !model.hasXPackageBookBtn) || (!model.hasNormalBookBtn && model.hasXPackageBookBtn)) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0 and 1). The list
        // view keeps one recycle pool per type, so a convertView handed to getCardRowView was
        // built by getCardRowView, and the same holds for detail rows. This keeps the holder casts
        // in those methods valid.
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;

        final IntlFlightPolicyInfoViewModel model = getPolicyModel(position);
        // Dispatches on the same type the list view used to choose the recycled view, so the row
        // builder receives a convertView of its own layout or null.
        switch (getItemViewType(position)) {
            case 0:
                view = getCardRowView(position, convertView, model);
                break;
            case 1:
                view = getDetailRowView(position, convertView, model);
                break;
        }
        // The entry animation runs after binding, so it animates the finished row.
        startRowEntryAnimation(position, view);
        return view;
    }

    /**
     * Card rows use this. The selected row gets the highlight fill and the other rows get white,
     * each with 6dp corners. The divider background resource is swapped to match. A new drawable
     * is built on every call, so rows never share one drawable instance.
     */
    private void setRowBackgroundAndDivider(int position, View convertView) {
        if (convertView != null) {
            convertView.setBackground(position == selectedPosition ? createRoundedDrawable("#fffeec", "", 6)
                    : createRoundedDrawable("#ffffff", "", 6));
            View divider = convertView.findViewById(1510670953);
            if (divider != null) {
                divider.setBackgroundResource(position == selectedPosition ? 1510080943 : 1510080942);
            }
        }
    }

    /**
     * Detail rows use this. It does the same as setRowBackgroundAndDivider but without the
     * divider, because only the card layout looks that view up here.
     */
    private void setRowBackground(int position, View convertView) {
        if (convertView != null) {
            convertView.setBackground(position == selectedPosition ? createRoundedDrawable("#fffeec", "", 6)
                    : createRoundedDrawable("#ffffff", "", 6));
        }
    }

    /**
     * Each clickable area gets the current model as its view tag, so the shared
     * detailClickListener can tell which policy was tapped. It is re-set on every bind because
     * recycled views would otherwise still carry an earlier row's model.
     */
    private void bindCardClickListeners(final CardHolder holder, final IntlFlightPolicyInfoViewModel model) {
        holder.clickableTagFlow.setTag(model);
        holder.clickableTagFlow.setOnClickListener(detailClickListener);
        holder.remarkFlow.setTag(model);
        holder.remarkFlow.setOnClickListener(detailClickListener);
    }

    /**
     * Same wiring as bindCardClickListeners, for the detail holder's clickable tag flow and remark
     * flow.
     */
    private void bindDetailClickListeners(final DetailCardHolder holder, final IntlFlightPolicyInfoViewModel model) {
        holder.clickableTagFlow.setTag(model);
        holder.clickableTagFlow.setOnClickListener(detailClickListener);
        holder.remarkFlow.setTag(model);
        holder.remarkFlow.setOnClickListener(detailClickListener);
    }

    /**
     * Runs only while the inherited firstLoad flag is set. Each row starts 100 ms after the one
     * above it; for example, position 3 begins after 300 ms. clearAnimation first stops any
     * animation still attached to a recycled view.
     */
    private void startRowEntryAnimation(int position, View view) {
        if (firstLoad) {
            view.clearAnimation();
            Animation listAnimation = AnimationUtils.loadAnimation(activity, 1510211588);
            listAnimation.setStartOffset(position * 100);
            view.startAnimation(listAnimation);
        }
    }

    /**
     * The order matters. updateTaxLabel runs first because bindCardPrice reads the label.
     * bindCardRemarks runs before bindCardTagAreas, which logs the remark flow's text.
     * syncCardTagVisibility runs after the sub-class and refund binds because it reads their
     * visibility.
     */
    private void bindCardView(final CardHolder holder, final IntlFlightPolicyInfoViewModel model) {
        if (model != null) {
            updateTaxLabel(model);
            bindBookButtonSlots(holder, model);
            bindCardPrice(holder, model);
            bindCardQuantity(holder, model);
            bindCardSubClass(holder, model);
            bindCardRefundChange(holder, model);
            bindCardRemarks(holder, model);
            bindCardTagAreas(holder, model);
            bindCardInvoiceNote(holder, model);
            bindCardPackage(holder, model);
            syncCardTagVisibility(holder);
            bindEmergencyNote(holder.emergencyText, model);
        }
    }

    /**
     * Mirrors bindCardView for the single-button layout. bindBookButton also binds the quantity,
     * so it can pass on the button's background color, and syncDetailTagVisibility again has to
     * follow the sub-class and refund binds.
     */
    private void bindDetailView(final DetailCardHolder holder, final IntlFlightPolicyInfoViewModel model) {
        if (model != null) {
            updateTaxLabel(model);
            bindBookButton(holder, model);
            bindDetailPrice(holder, model);
            bindDetailSubClass(holder, model);
            bindDetailRefundChange(holder, model);
            bindDetailRemarks(holder, model);
            bindDetailTagAreas(holder, model);
            bindDetailInvoiceNote(holder, model);
            bindDetailPackage(holder, model);
            syncDetailTagVisibility(holder);
            bindEmergencyNote(holder.emergencyText, model);
        }
    }

    /**
     * Card rows always hold both buttons. The normal button goes to the left slot when
     * isXPackageBookBtnSecond is true, and to the right slot otherwise; the X-package button takes
     * the other slot.
     */
    private void bindBookButtonSlots(final CardHolder holder, final IntlFlightPolicyInfoViewModel model) {
        int leftChildCount = holder.leftBookSlot.getChildCount();
        int rightChildCount = holder.rightBookSlot.getChildCount();
        // Views are rebound in place only when each slot already holds exactly one child and the
        // left child holds the button type now assigned to it; otherwise both slots are cleared
        // and fresh buttons are inflated. Rebinding in place relies on
        // each slot's child carrying the holder type of the button now assigned to that slot,
        // because createNormalBookView and createXPackageBookView cast the existing tag.
        if (leftChildCount == 1 && leftChildCount == rightChildCount
                && (holder.leftBookSlot.getChildAt(0).getTag() instanceof NormalBookHolder) == model.isXPackageBookBtnSecond) {
            // In this branch the left child already holds a normal button exactly when
            // isXPackageBookBtnSecond is true. Each existing view is therefore passed back to the
            // matching create method, which refreshes its text, colors and listener, and
            // updateViewLayout re-applies the child's own layout params.
            if (model.isXPackageBookBtnSecond) {
                View leftBookView = holder.leftBookSlot.getChildAt(0);
                createNormalBookView(leftBookView, model);
                holder.leftBookSlot.updateViewLayout(leftBookView, leftBookView.getLayoutParams());
                View rightBookView = holder.rightBookSlot.getChildAt(0);
                createXPackageBookView(rightBookView, model);
                holder.rightBookSlot.updateViewLayout(rightBookView, rightBookView.getLayoutParams());
            } else {
                View rightBookView = holder.rightBookSlot.getChildAt(0);
                createNormalBookView(rightBookView, model);
                holder.rightBookSlot.updateViewLayout(rightBookView, rightBookView.getLayoutParams());
                View leftBookView = holder.leftBookSlot.getChildAt(0);
                createXPackageBookView(leftBookView, model);
                holder.leftBookSlot.updateViewLayout(leftBookView, leftBookView.getLayoutParams());
            }
        } else {
            // Both slots are emptied before new views are added, so neither slot ends up with more
            // than one child. Passing null to the create methods forces them to inflate new views.
            holder.leftBookSlot.removeAllViews();
            holder.rightBookSlot.removeAllViews();
            View normalBookView = createNormalBookView(null, model);
            View xPackageBookView = createXPackageBookView(null, model);
            if (model.isXPackageBookBtnSecond) {
                holder.leftBookSlot.addView(normalBookView);
                holder.rightBookSlot.addView(xPackageBookView);
            } else {
                holder.leftBookSlot.addView(xPackageBookView);
                holder.rightBookSlot.addView(normalBookView);
            }
        }
    }

    /**
     * The detail row shows one button. Its style comes from area type 21 when hasNormalBookBtn is
     * set and from area type 20 otherwise. A normal button is filled when isNormalBookBtnSolid is
     * set and outlined otherwise, and the X-package button is always filled. The style's
     * background color is also kept for the quantity text.
     */
    private void bindBookButton(final DetailCardHolder holder, final IntlFlightPolicyInfoViewModel model) {
        String quantityTextColor = "";
        if (model.hasNormalBookBtn) {
            IntlFlightTagTextStyleModel buttonStyle = findTagStyle(21, model.areaSettingList);
            if (buttonStyle != null) {
                holder.bookButtonText.setText(buttonStyle.content);
                holder.bookButtonText.setTextColor(FlightIntlUtil.parseColor(buttonStyle.textColor));
                if (model.isNormalBookBtnSolid) {
                    holder.bookButtonLayout.setBackground(createRoundedDrawable(buttonStyle.backgroundColor, "", 3));
                } else {
                    holder.bookButtonLayout.setBackground(createRoundedDrawable("", buttonStyle.backgroundColor, 3));
                }
                quantityTextColor = buttonStyle.backgroundColor;
            }
        } else if (model.hasXPackageBookBtn) {
            IntlFlightTagTextStyleModel buttonStyle = findTagStyle(20, model.areaSettingList);
            if (buttonStyle != null) {
                holder.bookButtonText.setText(buttonStyle.content);
                holder.bookButtonText.setTextColor(FlightIntlUtil.parseColor(buttonStyle.textColor));
                holder.bookButtonLayout.setBackground(createRoundedDrawable(buttonStyle.backgroundColor, "", 3));
                quantityTextColor = buttonStyle.backgroundColor;
            }
        }
        // A non-empty inherited actionText replaces the label from the tag style but keeps that
        // style's colors and background.
        if (!TextUtils.isEmpty(actionText)) {
            holder.bookButtonText.setText(actionText);
        }

        // The listener is replaced on every bind so it captures the current model. Fast repeat
        // taps are dropped, a default jump type is set, and then actionSettingList is scanned;
        // because of the breaks, the first matching entry decides. For example, an order-page
        // entry listed before an ad-page entry gives the order-page type. The listener then
        // reports "c_book_bind_nonesale".
        holder.bookButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                if (model.hasXPackageBookBtn) {
                    model.bookBtnJumpType = FlightIntlBookBtnJumpType.Booking_Mode_XPackage_Default;
                } else {
                    model.bookBtnJumpType = FlightIntlBookBtnJumpType.Booking_Mode_Normal_Default;
                }
                if (model.hasNormalBookBtn) {
                    for (FlightPopRemarkSettingInfoModel flightPopRemarkSettingInfoModel : model
                            .actionSettingList) {
                        if (flightPopRemarkSettingInfoModel.actionType == FlightIntlBookBtnJumpType
                                .Booking_Mode_Normal_toAdPage
                                .getValue()) {
                            model.bookBtnJumpType = FlightIntlBookBtnJumpType.Booking_Mode_Normal_toAdPage;
                            break;
                        } else if (flightPopRemarkSettingInfoModel.actionType == FlightIntlBookBtnJumpType
                                .Booking_Mode_Normal_toOrderPage
                                .getValue()) {
                            model.bookBtnJumpType = FlightIntlBookBtnJumpType.Booking_Mode_Normal_toOrderPage;
                            break;
                        }

                    }
                } else if (model.hasXPackageBookBtn) {
                    for (FlightPopRemarkSettingInfoModel flightPopRemarkSettingInfoModel : model
                            .actionSettingList) {
                        if (flightPopRemarkSettingInfoModel.actionType == FlightIntlBookBtnJumpType
                                .Booking_Mode_XPackage_toOrderPage
                                .getValue()) {
                            model.bookBtnJumpType = FlightIntlBookBtnJumpType.Booking_Mode_XPackage_toOrderPage;
                            break;
                        }

                    }
                }
                notifyPolicyAction(model, "c_book_bind_nonesale");
            }
        });


        // quantityTextColor stays empty when no style was found, and in that case
        // bindDetailQuantity leaves the text color unchanged.
        bindDetailQuantity(holder, model, quantityTextColor);
    }

    /**
     * Takes the first area setting of the given type and reads its areaContent as an integer tag
     * index. It then finds a tagList group with that index and a non-empty list and builds a style
     * from the group's first tag. When nothing fits, it moves on to the next setting of that type,
     * and it returns null if none fits, in which case callers skip styling.
     */
    private IntlFlightTagTextStyleModel findTagStyle(
            int areaTypeCode, ArrayList<FlightIntlTagAreasetInformationModel> areaSettingList) {
        for (FlightIntlTagAreasetInformationModel areaSetting : areaSettingList) {
            if (areaSetting.areaType == areaTypeCode) {
                int targetTagIndex = StringUtil.toInt(areaSetting.areaContent);
                for (FlightIntlDetailTagListInformationModel setting : tagList) {
                    if (targetTagIndex == setting.tagIndex && setting.tagList != null
                            && setting.tagList.size() > 0) {
                        FlightIntlTagDetailInformationModel model = setting.tagList.get(0);
                        if (model != null) {
                            IntlFlightTagTextStyleModel styleModel = new IntlFlightTagTextStyleModel();
                            // A background color can hold several values separated by ";"; only
                            // the first is used. For example, "#ff0000;#00ff00" becomes "#ff0000".
                            // The color string must be non-null for contains to run.
                            if (model.contentInforModel.backgroundColor.contains(";")) {
                                styleModel.backgroundColor = model.contentInforModel.backgroundColor.split(";")[0];
                            } else {
                                styleModel.backgroundColor = model.contentInforModel.backgroundColor;
                            }
                            styleModel.textColor = model.contentInforModel.textColor;
                            styleModel.content = model.contentInforModel.content;
                            return styleModel;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * The radius is given in dp and converted to pixels. An empty or null fill color gives color
     * 0, which is fully transparent. A 1dp stroke is added only when strokeColor is set, so
     * createRoundedDrawable("", c, 3) draws an outline with no fill.
     */
    private GradientDrawable createRoundedDrawable(String color, String strokeColor, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DeviceInfoUtil.getPixelFromDip(radius));
        if (!StringUtil.emptyOrNull(color)) {
            gradientDrawable.setColor(FlightIntlUtil.parseColor(color));
        } else {
            gradientDrawable.setColor(0);
        }
        if (!StringUtil.emptyOrNull(strokeColor)) {
            gradientDrawable.setStroke(DeviceInfoUtil.getPixelFromDip(1f), FlightIntlUtil.parseColor(strokeColor));
        }
        return gradientDrawable;
    }


    /**
     * Inflates a new button view when none is given or the given view has no tag. Otherwise it
     * reuses the view and casts its tag to NormalBookHolder, so a reused view must come from this
     * method. Area type 21 styles the button and area type 23 styles the extra text.
     */
    private View createNormalBookView(View convertView, final IntlFlightPolicyInfoViewModel model) {
        NormalBookHolder holder = null;
        if (convertView == null || convertView.getTag() == null) {
            convertView = View.inflate(activity, 1510146228, null);
            holder = new NormalBookHolder();
            holder.bookButton = (Button) convertView.findViewById(1510671386);
            holder.extraText = (TextView) convertView.findViewById(1510671387);
            convertView.setTag(holder);
        } else {
            holder = (NormalBookHolder) convertView.getTag();
        }
        IntlFlightTagTextStyleModel buttonStyle = findTagStyle(21, model.areaSettingList);
        if (buttonStyle != null) {
            holder.bookButton.setText(buttonStyle.content);
            holder.bookButton.setTextColor(FlightIntlUtil.parseColor(buttonStyle.textColor));
            if (model.isNormalBookBtnSolid) {
                holder.bookButton.setBackground(createRoundedDrawable(buttonStyle.backgroundColor, "", 3));
            } else {
                holder.bookButton.setBackground(createRoundedDrawable("", buttonStyle.backgroundColor, 3));
            }
        }
        IntlFlightTagTextStyleModel linkStyle = findTagStyle(23, model.areaSettingList);
        if (linkStyle != null) {
            holder.extraText.setText(linkStyle.content);
            holder.extraText.setTextColor(FlightIntlUtil.parseColor(linkStyle.textColor));
        }
        holder.bookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // The default jump type is set first, and then the first action entry matching the
                // ad-page or order-page type overrides it. The click is reported as
                // "c_book_unbind", which tells it apart from the X-package button's "c_book".
                model.bookBtnJumpType = FlightIntlBookBtnJumpType.Booking_Mode_Normal_Default;
                for (FlightPopRemarkSettingInfoModel flightPopRemarkSettingInfoModel : model
                        .actionSettingList) {
                    if (flightPopRemarkSettingInfoModel.actionType == FlightIntlBookBtnJumpType
                            .Booking_Mode_Normal_toAdPage
                            .getValue()) {
                        model.bookBtnJumpType = FlightIntlBookBtnJumpType.Booking_Mode_Normal_toAdPage;
                        break;
                    } else if (flightPopRemarkSettingInfoModel.actionType == FlightIntlBookBtnJumpType
                            .Booking_Mode_Normal_toOrderPage
                            .getValue()) {
                        model.bookBtnJumpType = FlightIntlBookBtnJumpType.Booking_Mode_Normal_toOrderPage;
                        break;
                    }
                }
                final String actionType = "c_book_unbind";
                notifyPolicyAction(model, actionType);
            }
        });
        return convertView;
    }

    /**
     * Builds or refreshes the X-package booking view with the same reuse rule as
     * createNormalBookView, casting the tag to XPackageBookHolder. Area type 20 styles the button
     * and area type 22 supplies the "more" link. The tag flow is rebuilt from area type 18
     * settings on every call.
     */
    private View createXPackageBookView(View convertView, final IntlFlightPolicyInfoViewModel model) {
        XPackageBookHolder holder = null;
        if (convertView == null || convertView.getTag() == null) {
            convertView = View.inflate(activity, 1510146229, null);
            holder = new XPackageBookHolder();
            holder.bookButton = (Button) convertView.findViewById(1510671386);
            holder.tagFlow = (FlowLayout) convertView.findViewById(1510671388);
            holder.moreLinkText = (TextView) convertView.findViewById(1510671389);
            convertView.setTag(holder);
        } else {
            holder = (XPackageBookHolder) convertView.getTag();
        }
        IntlFlightTagTextStyleModel buttonStyle = findTagStyle(20, model.areaSettingList);
        if (buttonStyle != null) {
            holder.bookButton.setText(buttonStyle.content);
            holder.bookButton.setTextColor(FlightIntlUtil.parseColor(buttonStyle.textColor));
            holder.bookButton.setBackground(createRoundedDrawable(buttonStyle.backgroundColor, "", 3));

        }

        IntlFlightTagTextStyleModel linkStyle = findTagStyle(22, model.areaSettingList);
        if (linkStyle != null) {
            // The link is only made visible here; when no area type 22 style exists, this method
            // leaves the link's visibility as it is.
            holder.moreLinkText.setVisibility(View.VISIBLE);
            holder.moreLinkText.setText(linkStyle.content + " >");
            holder.moreLinkText.setTextColor(FlightIntlUtil.parseColor(linkStyle.textColor));
        }

        holder.bookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // Only one override exists for this button: the first action entry with the
                // X-package order-page type replaces the default jump type.
                model.bookBtnJumpType = FlightIntlBookBtnJumpType.Booking_Mode_XPackage_Default;
                for (FlightPopRemarkSettingInfoModel flightPopRemarkSettingInfoModel : model
                        .actionSettingList) {
                    if (flightPopRemarkSettingInfoModel.actionType == FlightIntlBookBtnJumpType
                            .Booking_Mode_XPackage_toOrderPage
                            .getValue()) {
                        model.bookBtnJumpType = FlightIntlBookBtnJumpType.Booking_Mode_XPackage_toOrderPage;
                        break;
                    }
                }
                final String actionType = "c_book";
                notifyPolicyAction(model, actionType);
            }
        });

        // The flow is emptied first, because views are reused and fillTag would otherwise add to
        // earlier tags.
        holder.tagFlow.removeAllViews();
        for (FlightIntlTagAreasetInformationModel areaSetting : model.areaSettingList) {
            // The pipe has to be escaped because split takes a regular expression, and an
            // unescaped "|" would split between every character. For example, "3|7" gives the tag
            // indices "3" and "7".
            String[] tagIndexList = areaSetting.areaContent.split("\\|");
            if (areaSetting.areaType == 18) {
                FlightIntlUtil.fillTag(holder.tagFlow, tagIndexList, tagList, true, "", model);
                if (!StringUtil.emptyOrNull(areaSetting.tagCode)) {
                    String tag = collectTagText(holder.tagFlow);
                    // The log key joins productID and policyID as strings. Appending "" turns a
                    // null result from collectTagText into the text "null".
                    putLogParam(model.productID + model.policyID, tag + "");
                }
            }
        }

        holder.moreLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                CtripActionLogUtil.logCode("c_xproduct_hover");
                FlightIntlTagAreasetInformationModel previewTagSetin = null;
                // The loop does not break, so the last area type 18 setting in the list is the one
                // passed on.
                for (FlightIntlTagAreasetInformationModel areaSetting : model.areaSettingList) {
                    if (areaSetting.areaType == 18) {
                        previewTagSetin = areaSetting;
                    }
                }
                showPackageScript(model.getMidPageFirstXPackage(), false, previewTagSetin, model.tagLabelContent);
            }
        });
        return convertView;
    }

    private String getTaxLabel() {
        return taxLabel;
    }

    private void updateTaxLabel(IntlFlightPolicyInfoViewModel model) {
        // An empty or null prefix falls back to the label "税".
        taxLabel = TextUtils.isEmpty(model.taxPricePre) ? "税" : model.taxPricePre;
    }

    /**
     * The price text is set to a single line first, because a recycled view may still be in the
     * multi-line passenger mode. With tax included, the test flag on and a multi-passenger ticket
     * type, a small gray multi-line per-passenger breakdown is shown. Otherwise the total price is
     * shown when tax is included and the ticket price when it is not.
     */
    private void bindCardPrice(final CardHolder holder, IntlFlightPolicyInfoViewModel model) {
        PriceType displayPrice = new PriceType();
        holder.priceText.setSingleLine(true);
        if (model.isIncludeTax && FlightABTestUtilLocal.isIntlListChildAndBabyTicketShowNewVersion() && FlightIntlUtil
                .isMultiPassengerTickType(model.intlTicketType)) {
            SpannableStringBuilder priceTextBui = buildPassengerPriceText(model);
            holder.priceText.setSingleLine(false);
            holder.priceText.setTextColor(Color.parseColor("#818da1"));
            holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            // An empty or null builder is replaced by an empty string, so the view is cleared.
            holder.priceText.setText(TextUtils.isEmpty(priceTextBui) ? "" : priceTextBui);

        } else if (model.isIncludeTax) {
            displayPrice.priceValue = model.midPageTotalPrice.priceValue;
            String priceText = displayPrice.getPriceValueForDisplay();
            setPriceText(holder.priceText, priceText);
        } else {
            displayPrice.priceValue = model.midPageTicketPrice.priceValue;
            String priceText = displayPrice.getPriceValueForDisplay();
            setPriceText(holder.priceText, priceText);
        }
        // When tax is not included, the note reads label, then "¥", then the tax's display text;
        // for example, "税" and a display value of "120" give "税¥120". For a single recommended
        // return trip, goReturnWord is added, on a new line only if the note already has text. The
        // view is hidden when the note ends up empty.
        SpannableStringBuilder tveBuilder = new SpannableStringBuilder();
        if (!model.isIncludeTax) {
            String taxText = "\u00a5"
                + model.taxPrice.getPriceValueForDisplay();
            tveBuilder.append(getTaxLabel()).append(taxText);
        }
        if (model.isSingleRecomReturnTrip) {
            tveBuilder.append(tveBuilder.length() > 0 ? "\n" : "");
            tveBuilder.append(model.goReturnWord);
        }

        holder.taxNoteText.setVisibility(tveBuilder.length() > 0 ? View.VISIBLE : View.GONE);
        if (tveBuilder.length() > 0) {
            holder.taxNoteText.setText(tveBuilder);
        }
    }


    /**
     * Builds stacked price lines: "¥" plus the price and "/成人" for adults, then child and/or
     * infant lines, each line's price styled by SpannableUtil. The first line break is followed by
     * two spaces, while the break before the infant line in the three-type case has none. It
     * returns null for a null model and an empty builder for any other ticket type.
     */
    private SpannableStringBuilder buildPassengerPriceText(IntlFlightPolicyInfoViewModel model) {
        if (model == null) {
            return null;
        }
        SpannableStringBuilder priceTexBui = new SpannableStringBuilder();
        String adultsPriceTex = "";
        FlightIntlTicketType adultType = FlightIntlTicketType.ADULT;
        String childPriceTex = "";
        String babyPriceTex = "";
        FlightIntlTicketType childType = FlightIntlTicketType.CHILD;
        FlightIntlTicketType babyType = FlightIntlTicketType.BABY;
        // Each call to getSegmentCardViewPriceDetail passes the same page key, "middlePage", with
        // the passenger type.
        String middlePage = "middlePage";
        switch (model.intlTicketType) {
            case ADULT_AND_CHILD:
                adultsPriceTex = model.getSegmentCardViewPriceDetail(adultType, middlePage);
                priceTexBui = SpannableUtil.getSpannableString(
                        "\u00a5", adultsPriceTex, 1510605033,
                        2131428954).append("/成人\n  ");
                childPriceTex = model.getSegmentCardViewPriceDetail(childType, middlePage);
                priceTexBui.append(SpannableUtil.getSpannableString("\u00a5",
                        childPriceTex, 1510605033, 2131428954).append("/儿童"));
                break;
            case ADULT_AND_BABY:
                adultsPriceTex = model.getSegmentCardViewPriceDetail(adultType, middlePage);
                priceTexBui = SpannableUtil.getSpannableString(
                        "\u00a5", adultsPriceTex, 1510605033,
                        2131428954).append("/成人\n  ");
                babyPriceTex = model.getSegmentCardViewPriceDetail(babyType, middlePage);
                priceTexBui.append(SpannableUtil.getSpannableString("\u00a5",
                        babyPriceTex, 1510605033, 2131428954).append("/婴儿"));
                break;
            case ADULT_AND_CHILD_AND_BABY:
                adultsPriceTex = model.getSegmentCardViewPriceDetail(adultType, middlePage);
                priceTexBui = SpannableUtil.getSpannableString(
                        "\u00a5", adultsPriceTex, 1510605033,
                        2131428954).append("/成人\n  ");
                childPriceTex = model.getSegmentCardViewPriceDetail(childType, middlePage);
                priceTexBui.append(SpannableUtil.getSpannableString("\u00a5",
                        childPriceTex, 1510605033, 2131428954).append("/儿童\n"));
                babyPriceTex = model.getSegmentCardViewPriceDetail(babyType, middlePage);
                priceTexBui.append(SpannableUtil.getSpannableString("\u00a5",
                        babyPriceTex, 1510605033, 2131428954).append("/婴儿"));
            default:
                break;
        }
        return priceTexBui;
    }

    /**
     * First resets the row to single-price mode: price text shown and passenger layout hidden, so
     * a recycled view that showed passenger rows switches back. The multi-passenger case then
     * swaps in the per-passenger layout; the other two cases show the total or the ticket price,
     * as bindCardPrice does.
     */
    private void bindDetailPrice(final DetailCardHolder holder, IntlFlightPolicyInfoViewModel model) {
        PriceType displayPrice = new PriceType();
        holder.priceText.setVisibility(View.VISIBLE);
        if (holder.passengerPriceLayout != null) {
            holder.passengerPriceLayout.setVisibility(View.GONE);
        }
        if (model.isIncludeTax && FlightABTestUtilLocal.isIntlListChildAndBabyTicketShowNewVersion() && FlightIntlUtil
                .isMultiPassengerTickType(model.intlTicketType)) {
            // A ViewStub can be inflated only once and is removed from its parent when inflated.
            // The layout is therefore kept on the holder and inflated here only when this row view
            // was first built for a single-price model.
            if (holder.passengerPriceLayout == null) {
                holder.passengerPriceLayout = (LinearLayout) holder.passengerPriceStub.inflate();
            }
            holder.passengerPriceLayout.setVisibility(View.VISIBLE);
            holder.priceText.setVisibility(View.GONE);
            bindPassengerPrices(holder.passengerPriceLayout, model);
        } else if (model.isIncludeTax) {
            displayPrice.priceValue = model.midPageTotalPrice.priceValue;
            String priceText = displayPrice.getPriceValueForDisplay();
            setPriceText(holder.priceText, priceText);
        } else {
            displayPrice.priceValue = model.midPageTicketPrice.priceValue;
            String priceText = displayPrice.getPriceValueForDisplay();
            setPriceText(holder.priceText, priceText);
        }
        // The tax and return-trip note is built exactly as in bindCardPrice.
        SpannableStringBuilder tveBuilder = new SpannableStringBuilder();
        if (!model.isIncludeTax) {
            String taxText = "\u00a5"
                + model.taxPrice.getPriceValueForDisplay();
            tveBuilder.append(getTaxLabel()).append(taxText);
        }
        if (model.isSingleRecomReturnTrip) {
            tveBuilder.append(tveBuilder.length() > 0 ? "\n" : "");
            tveBuilder.append(model.goReturnWord);
        }

        holder.taxNoteText.setVisibility(tveBuilder.length() > 0 ? View.VISIBLE : View.GONE);
        if (tveBuilder.length() > 0) {
            holder.taxNoteText.setText(tveBuilder);
        }
    }

    /**
     * Each case shows the adult row plus one or two further rows and the separator views between
     * them. The third row and its separator are hidden first so a recycled view drops them.
     */
    private void bindPassengerPrices(LinearLayout passengerPriceLayout, IntlFlightPolicyInfoViewModel model) {
        passengerPriceLayout.findViewById(1510670924).setVisibility(View.GONE);
        passengerPriceLayout.findViewById(1510670925).setVisibility(View.GONE);
        switch (model.intlTicketType) {
            case ADULT_AND_CHILD:
                bindPassengerPriceRow(passengerPriceLayout, 1510670917,
                        model.getSegmentCardViewPriceDetail(FlightIntlTicketType.ADULT, "middlePage"), "成人");
                // The view shown here between the first and second rows is not in the Javadoc's
                // reset list, so it is made visible in each of the three cases.
                passengerPriceLayout.findViewById(1510670920).setVisibility(View.VISIBLE);
                bindPassengerPriceRow(passengerPriceLayout, 1510670921,
                        model.getSegmentCardViewPriceDetail(FlightIntlTicketType.CHILD, "middlePage"), "儿童");
                break;
            case ADULT_AND_BABY:
                bindPassengerPriceRow(passengerPriceLayout, 1510670917,
                        model.getSegmentCardViewPriceDetail(FlightIntlTicketType.ADULT, "middlePage"), "成人");
                passengerPriceLayout.findViewById(1510670920).setVisibility(View.VISIBLE);
                bindPassengerPriceRow(passengerPriceLayout, 1510670921,
                        model.getSegmentCardViewPriceDetail(FlightIntlTicketType.BABY, "middlePage"), "婴儿");
                break;
            case ADULT_AND_CHILD_AND_BABY:
                bindPassengerPriceRow(passengerPriceLayout, 1510670917,
                        model.getSegmentCardViewPriceDetail(FlightIntlTicketType.ADULT, "middlePage"), "成人");
                passengerPriceLayout.findViewById(1510670920).setVisibility(View.VISIBLE);
                bindPassengerPriceRow(passengerPriceLayout, 1510670921,
                        model.getSegmentCardViewPriceDetail(FlightIntlTicketType.CHILD, "middlePage"), "儿童");
                passengerPriceLayout.findViewById(1510670924).setVisibility(View.VISIBLE);
                bindPassengerPriceRow(passengerPriceLayout, 1510670925,
                        model.getSegmentCardViewPriceDetail(FlightIntlTicketType.BABY, "middlePage"), "婴儿");
            default:
                break;
        }
    }

    /**
     * Assumes the row's first child is the price TextView and its second child is the label
     * TextView; the row is made visible each time it is bound.
     */
    private void bindPassengerPriceRow(LinearLayout parent, int layoutId, String priceText, String label) {
        LinearLayout layout = (LinearLayout) parent.findViewById(layoutId);
        layout.setVisibility(View.VISIBLE);
        setPriceText((TextView) layout.getChildAt(0), priceText);
        ((TextView) layout.getChildAt(1)).setText(label);
    }

    /**
     * Adds the "¥" prefix to the price text through SpannableUtil with the two resource ids that
     * every single-price view in this adapter uses.
     */
    private void setPriceText(TextView target, String priceText) {
        target.setText(SpannableUtil.getSpannableString(
                "\u00a5", priceText, 1510605033,
                1510605030));
    }

    /**
     * The quantity shows only when it is between 1 and 5. For example, 3 is formatted into the
     * string resource, while 0 or 6 hides the view.
     */
    private void bindCardQuantity(final CardHolder holder, IntlFlightPolicyInfoViewModel model) {
        boolean isShowQuantity = model.quantity <= 5 && model.quantity > 0;
        holder.quantityText.setVisibility(isShowQuantity ? View.VISIBLE : View.GONE);
        if (isShowQuantity) {
            holder.quantityText.setText(activity.getResources().getString(
                    1510539646, model.quantity));
        }
    }

    /**
     * Uses the same 1 to 5 range as the card row. When the button's color is known, the quantity
     * text also takes that color.
     */
    private void bindDetailQuantity(final DetailCardHolder holder, IntlFlightPolicyInfoViewModel model, String quantityTextColor) {
        boolean isShowQuantity = model.quantity <= 5 && model.quantity > 0;
        holder.quantityText.setVisibility(isShowQuantity ? View.VISIBLE : View.GONE);
        if (isShowQuantity) {
            holder.quantityText.setText(activity.getResources().getString(
                    1510539646, model.quantity));
            if (!StringUtil.emptyOrNull(quantityTextColor)) {
                holder.quantityText.setTextColor(FlightIntlUtil.parseColor(quantityTextColor));
            }
        }
    }

    /**
     * Hidden for an empty or null sub-class string; otherwise the text goes through
     * FlightSubClassParser with the gray color style.
     */
    private void bindCardSubClass(final CardHolder holder, IntlFlightPolicyInfoViewModel model) {
        if (TextUtils.isEmpty(model.flightSubClass)) {
            holder.subClassText.setVisibility(View.GONE);
        } else {
            holder.subClassText.setVisibility(View.VISIBLE);
            holder.subClassText.setText(FlightSubClassParser.getInstance().parse(model.flightSubClass
                    , createTextStyle("#818da1")));
        }
    }

    private void bindDetailSubClass(final DetailCardHolder holder, IntlFlightPolicyInfoViewModel model) {
        if (TextUtils.isEmpty(model.flightSubClass)) {
            holder.subClassText.setVisibility(View.GONE);
        } else {
            holder.subClassText.setVisibility(View.VISIBLE);
            holder.subClassText.setText(FlightSubClassParser.getInstance().parse(model.flightSubClass
                    , createTextStyle("#818da1")));
        }
    }

    /**
     * Returns a new color style each time, holding the hex color string it is given.
     */
    @NonNull
    private FlightSubClassParser.ColorStyle createTextStyle(String flightIntlColor818da1) {
        FlightSubClassParser.ColorStyle colorStyle = new FlightSubClassParser.ColorStyle();
        colorStyle.color = flightIntlColor818da1;
        return colorStyle;
    }

    /**
     * Hidden when the content is empty. The first setText is replaced straight away by
     * setTextWithImageIcon, which parses the same content again and adds the icon.
     */
    private void bindCardRefundChange(final CardHolder holder, IntlFlightPolicyInfoViewModel model) {
        if (TextUtils.isEmpty(model.refundChangeContent)) {
            holder.refundText.setVisibility(View.GONE);
        } else {
            holder.refundText.setVisibility(View.VISIBLE);
            holder.refundText.setText(FlightSubClassParser.getInstance().parse(model.refundChangeContent
                    , createTextStyle("#818da1")));
            setTextWithImageIcon(holder.refundText, model.refundChangeContent);
        }
    }

    private void bindDetailRefundChange(final DetailCardHolder holder, IntlFlightPolicyInfoViewModel model) {
        if (TextUtils.isEmpty(model.refundChangeContent)) {
            holder.refundText.setVisibility(View.GONE);
        } else {
            holder.refundText.setVisibility(View.VISIBLE);
            holder.refundText.setText(FlightSubClassParser.getInstance().parse(model.refundChangeContent
                    , createTextStyle("#818da1")));
            setTextWithImageIcon(holder.refundText, model.refundChangeContent);
        }
    }


    /**
     * Parses the text and appends the 7-character placeholder "[image]", then covers exactly those
     * characters with an image span. For example, parsed text "abc" becomes "abc[image]" with the
     * span from 3 to 10. The cast requires the parser to return a SpannableStringBuilder.
     */
    private void setTextWithImageIcon(TextView target, String text) {
        final String imgCode = "[image]";
        SpannableStringBuilder tameBui = (SpannableStringBuilder) FlightSubClassParser.getInstance().parse(text
                , createTextStyle("#818da1"));
        tameBui.append(imgCode);
        Drawable imgDrawable = activity.getResources()
                .getDrawable(1510080538);
        // The bounds run from 5dp to 11dp horizontally and from 0 to 10dp vertically, which draws
        // a 6dp-wide icon inset 5dp from the end of the text.
        imgDrawable.setBounds(
                DeviceInfoUtil.getPixelFromDip(5f),
                0,
                DeviceInfoUtil.getPixelFromDip(11f),
                DeviceInfoUtil.getPixelFromDip(10f));
        tameBui.setSpan(
                new VerticalImageSpan(imgDrawable),
                tameBui.toString().length() - imgCode.length(),
                tameBui.toString().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        target.setText(tameBui);
    }

    /**
     * The clickable flow stays visible while either the sub-class text or the refund text is
     * visible, and it is hidden only when both are gone.
     */
    private void syncCardTagVisibility(final CardHolder holder) {
        int sub = holder.subClassText.getVisibility();
        int refund = holder.refundText.getVisibility();
        int newVisibility = (sub == View.VISIBLE || refund == View.VISIBLE) ? View.VISIBLE : View.GONE;
        holder.clickableTagFlow.setVisibility(newVisibility);
    }

    /**
     * The same rule as syncCardTagVisibility, for the detail holder.
     */
    private void syncDetailTagVisibility(final DetailCardHolder holder) {
        int sub = holder.subClassText.getVisibility();
        int refund = holder.refundText.getVisibility();
        int newVisibility = (sub == View.VISIBLE || refund == View.VISIBLE) ? View.VISIBLE : View.GONE;
        holder.clickableTagFlow.setVisibility(newVisibility);
    }

    /**
     * Hidden for an empty or null note; otherwise the note is parsed with the gray style.
     */
    private void bindEmergencyNote(TextView target, IntlFlightPolicyInfoViewModel model) {
        if (!StringUtil.emptyOrNull(model.emergencyNote)) {
            target.setVisibility(View.VISIBLE);
            target.setText(FlightSubClassParser.getInstance()
                    .parse(model.emergencyNote, createTextStyle("#818da1")));
        } else {
            target.setVisibility(View.GONE);
        }
    }

    /**
     * Lays out remark texts in the flow in this order: remark titles in gray, then config texts in
     * orange, then the discount text, also in orange. For example, remarks "A|B", config "C" and
     * discount "D" give four views in the order A, B, C, D. Both split strings must be non-null.
     * Coupon tags are then appended in either branch.
     */
    private void bindCardRemarks(final CardHolder holder, IntlFlightPolicyInfoViewModel model) {
        holder.remarkFlow.removeAllViews();

        int couponCount = 0;
        String remarkTitle = model.remarkTitle4Display;
        // split drops trailing empty strings but keeps one element for an empty string; for
        // example, "A|" gives ["A"] and "" gives [""]. An empty entry still takes a view slot, but
        // the length check below leaves that view hidden.
        String[] arrRemarkTitle = remarkTitle.split("\\|");
        couponCount = arrRemarkTitle.length;

        int discountCount = 0;
        String discountPriceText = model.discountPriceText;
        if (!StringUtil.emptyOrNull(discountPriceText)) {
            discountCount = 1;
        }

        String configText = model.configText;
        String[] arrConfigText = configText.split("\\|");
        int configCount = arrConfigText.length;

        // The view count covers every slot, including empty entries, so the index ranges of the
        // three loops never go past the number of children.
        int totalCount = couponCount + discountCount + configCount;
        if (totalCount > 0) {
            holder.remarkFlow.setVisibility(View.VISIBLE);
            // The flow was just emptied, so resetTagGroup inflates exactly totalCount remark
            // views, all starting out hidden.
            resetTagGroup(holder.remarkFlow, totalCount);

            for (int i = 0; i < couponCount; ++i) {
                String tag = arrRemarkTitle[i];
                if (holder.remarkFlow.getChildAt(i) instanceof TextView) {
                    TextView tempView = (TextView) holder.remarkFlow.getChildAt(i);
                    if (tag != null && tag.length() > 0) {
                        tempView.setVisibility(View.VISIBLE);
                        tempView.setText(FlightSubClassParser.getInstance()
                                .parse(tag, createTextStyle("#818da1")));
                        tempView.setTag("normal_textview");
                    }
                }
            }

            // Config entries start right after the remark titles, so i - couponCount maps the
            // child index back to a position in the config array.
            for (int i = couponCount; i < (couponCount + configCount); ++i) {
                String tag = arrConfigText[i - couponCount];
                if (holder.remarkFlow.getChildAt(i) instanceof TextView) {
                    TextView tempView = (TextView) holder.remarkFlow.getChildAt(i);
                    if (tag != null && tag.length() > 0) {
                        tempView.setVisibility(View.VISIBLE);
                        tempView.setText(FlightSubClassParser.getInstance()
                                .parse(tag, createTextStyle("#ED941E")));
                        tempView.setTag("normal_textview");
                    }
                }
            }

            // This loop runs at most once, because discountCount is 0 or 1, and it fills the last
            // slot.
            for (int i = couponCount + configCount; i < couponCount + configCount + discountCount;
                 ++i) {
                String tag = discountPriceText;
                if (holder.remarkFlow.getChildAt(i) instanceof TextView) {
                    TextView tempView = (TextView) holder.remarkFlow.getChildAt(i);
                    if (tag != null && tag.length() > 0) {
                        tempView.setVisibility(View.VISIBLE);
                        tempView.setText(FlightSubClassParser.getInstance()
                                .parse(tag, createTextStyle("#ED941E")));
                        tempView.setTag("normal_textview");
                    }
                }
            }
            bindCardCouponTags(holder, model);
        } else {
            holder.remarkFlow.setVisibility(View.GONE);
            // Coupon tags are added even though the flow has just been hidden.
            bindCardCouponTags(holder, model);
        }
    }

    /**
     * Uses the same three-part layout as bindCardRemarks but adds no coupon tags; in detail rows,
     * area type 19 goes to tagFlow in bindDetailTagAreas.
     */
    private void bindDetailRemarks(final DetailCardHolder holder, IntlFlightPolicyInfoViewModel model) {
        holder.remarkFlow.removeAllViews();
        int couponCount = 0;

        String remarkTitle = model.remarkTitle4Display;
        String[] arrRemarkTitle = remarkTitle.split("\\|");
        couponCount = arrRemarkTitle.length;

        int discountCount = 0;
        String discountPriceText = model.discountPriceText;
        if (!StringUtil.emptyOrNull(discountPriceText)) {
            discountCount = 1;
        }

        String configText = model.configText;
        String[] arrConfigText = configText.split("\\|");
        int configCount = arrConfigText.length;
        int totalCount = couponCount + discountCount + configCount;
        if (totalCount > 0) {
            holder.remarkFlow.setVisibility(View.VISIBLE);
            resetTagGroup(holder.remarkFlow, totalCount);

            for (int i = 0; i < couponCount; ++i) {
                String tag = arrRemarkTitle[i];
                if (holder.remarkFlow.getChildAt(i) instanceof TextView) {
                    TextView tempView = (TextView) holder.remarkFlow.getChildAt(i);
                    if (tag != null && tag.length() > 0) {
                        tempView.setVisibility(View.VISIBLE);
                        tempView.setText(FlightSubClassParser.getInstance()
                                .parse(tag, createTextStyle("#818da1")));
                        tempView.setTag("normal_textview");
                    }
                }
            }

            for (int i = couponCount; i < (couponCount + configCount); ++i) {
                String tag = arrConfigText[i - couponCount];
                if (holder.remarkFlow.getChildAt(i) instanceof TextView) {
                    TextView tempView = (TextView) holder.remarkFlow.getChildAt(i);
                    if (tag != null && tag.length() > 0) {
                        tempView.setVisibility(View.VISIBLE);
                        tempView.setText(FlightSubClassParser.getInstance()
                                .parse(tag, createTextStyle("#ED941E")));
                        tempView.setTag("normal_textview");
                    }
                }
            }

            for (int i = couponCount + configCount; i < couponCount + configCount + discountCount;
                 ++i) {
                String tag = discountPriceText;
                if (holder.remarkFlow.getChildAt(i) instanceof TextView) {
                    TextView tempView = (TextView) holder.remarkFlow.getChildAt(i);
                    if (tag != null && tag.length() > 0) {
                        tempView.setVisibility(View.VISIBLE);
                        tempView.setText(FlightSubClassParser.getInstance()
                                .parse(tag, createTextStyle("#ED941E")));
                        tempView.setTag("normal_textview");
                    }
                }
            }
        } else {
            holder.remarkFlow.setVisibility(View.GONE);
        }
    }

    /**
     * Empties and hides the top flow and the main layout, then fills them: area type 17 goes to
     * the top flow and types 15 and 16 go to the main layout. The views stay hidden unless fillTag
     * makes them visible.
     */
    private void bindCardTagAreas(final CardHolder holder, IntlFlightPolicyInfoViewModel model) {
        holder.tagFlowTop.removeAllViews();
        holder.tagFlowTop.setVisibility(View.GONE);
        holder.mainLayout.removeAllViews();
        holder.mainLayout.setVisibility(View.GONE);

        for (FlightIntlTagAreasetInformationModel areaSetting : model.areaSettingList) {
            String[] tagIndexList = areaSetting.areaContent.split("\\|");
            if (areaSetting.areaType == 17) {
                FlightIntlUtil.fillTag(holder.tagFlowTop, tagIndexList, tagList, true, "", model, 16);
            } else if (areaSetting.areaType == 15) {
                FlightIntlUtil.fillTag(holder.mainLayout, tagIndexList, tagList, true, "", model, 16);
            } else if (areaSetting.areaType == 16) {
                FlightIntlUtil.fillTag(holder.mainLayout, tagIndexList, tagList, true, "", model, 16);
            }

            // Logging runs once per area setting that has a tag code. It joins the text gathered
            // so far from the top flow, the remark flow and the main layout, so later settings
            // report more tags under the same key.
            if (!StringUtil.emptyOrNull(areaSetting.tagCode)) {
                StringBuilder tag = new StringBuilder();
                tag.append(collectTagText(holder.tagFlowTop)).append(collectTagText(holder.remarkFlow)).append(collectTagText(holder.mainLayout));
                putLogParam(model.productID + model.policyID, tag.toString());
            }
        }
    }

    /**
     * Adds area type 19 tags after the remark texts in the same flow, passing 15 where the other
     * fillTag calls in this adapter pass 16.
     */
    private void bindCardCouponTags(final CardHolder holder, IntlFlightPolicyInfoViewModel model) {
        for (FlightIntlTagAreasetInformationModel areaSetting : model.areaSettingList) {
            String[] tagIndexList = areaSetting.areaContent.split("\\|");
            if (areaSetting.areaType == 19) {
                FlightIntlUtil.fillTag(holder.remarkFlow, tagIndexList, tagList, true, "", model, 15);

                if (!StringUtil.emptyOrNull(areaSetting.tagCode)) {
                    String tag = collectTagText(holder.remarkFlow);
                    putLogParam(model.productID + model.policyID, tag + "");
                }
            }
        }
    }

    /**
     * Area type 19 goes to tagFlow, and types 15 and 16 go to the main layout. Only the main
     * layout is hidden beforehand; tagFlow is emptied but its visibility is left as it was.
     */
    private void bindDetailTagAreas(final DetailCardHolder holder, IntlFlightPolicyInfoViewModel model) {
        holder.tagFlow.removeAllViews();
        holder.mainLayout.removeAllViews();
        holder.mainLayout.setVisibility(View.GONE);
        for (FlightIntlTagAreasetInformationModel areaSetting : model.areaSettingList) {
            String[] tagIndexList = areaSetting.areaContent.split("\\|");
            if (areaSetting.areaType == 19) {
                FlightIntlUtil.fillTag(holder.tagFlow, tagIndexList, tagList, true, "", model, 16);
            } else if (areaSetting.areaType == 15) {
                FlightIntlUtil.fillTag(holder.mainLayout, tagIndexList, tagList, true, "", model, 16);
            } else if (areaSetting.areaType == 16) {
                FlightIntlUtil.fillTag(holder.mainLayout, tagIndexList, tagList, true, "", model, 16);
            }

            if (!StringUtil.emptyOrNull(areaSetting.tagCode)) {
                StringBuilder tag = new StringBuilder();
                tag.append(collectTagText(holder.tagFlow)).append(collectTagText(holder.mainLayout));
                putLogParam(model.productID + model.policyID, tag.toString());
            }
        }
    }

    /**
     * Hides every existing TextView child and resets its color to gray. It then inflates only the
     * shortfall: with 2 children and 5 needed, it adds 3. When the group already has enough
     * children, it inflates nothing and the extra children stay hidden.
     */
    private void resetTagGroup(final ViewGroup remarkFlow, int childCount) {
        int count = remarkFlow.getChildCount();
        int i = 0;
        for (i = 0; i < count; ++i) {
            if (remarkFlow.getChildAt(i) instanceof TextView) {
                TextView lastTvRemark = (TextView) remarkFlow.getChildAt(i);
                lastTvRemark.setVisibility(View.GONE);
                lastTvRemark.setTextColor(FlightIntlUtil.parseColor("#818da1"));
            }
        }

        // inflate the missing remark text views into the group
        for (i = 0; i < childCount - count; ++i) {
            View.inflate(activity, 1510146241, remarkFlow);
        }
    }

    /**
     * Used once when a row is created, so recycled rows keep this color and 13dp size without it
     * being applied again.
     */
    private void styleTitleText(TextView textView) {
        textView.setTextColor(activity.getResources().getColor(1510408201));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
    }

    /**
     * Hidden when the model is null or the note title is empty; invoiceModel itself must be
     * non-null. "[HL]" and "[/HL]" turn into font tags for Html.fromHtml. For example, "Get
     * [HL]invoice[/HL]" becomes the prefix "Get " in #666666 and "invoice" in #099fde. A tap
     * passes noteContent to the callback.
     */
    private void bindCardInvoiceNote(final CardHolder holder, IntlFlightPolicyInfoViewModel model) {
        if (model == null || StringUtil.emptyOrNull(model.invoiceModel.noteTitle)) {
            holder.invoiceView.setVisibility(View.GONE);
            return;
        }
        final String finalNoteContent = model.invoiceModel.noteContent;
        holder.invoiceView.setVisibility(View.VISIBLE);
        String invoiceTextString =
                "<font color=#666666>" + model.invoiceModel.noteTitle.replace(
                        "[HL]",
                        "</font><font color=#099fde>").replace(
                        "[/HL]", "</font>");
        //noinspection deprecation
        holder.invoiceText.setText(Html.fromHtml(invoiceTextString));
        holder.invoiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                policyCallback.onIntlPolicyTagClick(finalNoteContent);
            }
        });
    }

    /**
     * The same invoice rendering and click handling as bindCardInvoiceNote, for the detail holder.
     */
    private void bindDetailInvoiceNote(final DetailCardHolder holder, IntlFlightPolicyInfoViewModel model) {
        if (model == null || StringUtil.emptyOrNull(model.invoiceModel.noteTitle)) {
            holder.invoiceView.setVisibility(View.GONE);
            return;
        }
        final String finalNoteContent = model.invoiceModel.noteContent;
        holder.invoiceView.setVisibility(View.VISIBLE);
        String invoiceTextString =
                "<font color=#666666>" + model.invoiceModel.noteTitle.replace(
                        "[HL]",
                        "</font><font color=#099fde>").replace(
                        "[/HL]", "</font>");
        //noinspection deprecation
        holder.invoiceText.setText(Html.fromHtml(invoiceTextString));
        holder.invoiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                policyCallback.onIntlPolicyTagClick(finalNoteContent);
            }
        });
    }

    /**
     * Shown only for a travel package that has detail data. The promotion line reads promotion
     * name, " + ", package name. Tapping the package name logs "c_package_intro" and opens the
     * policy page with the package's name, description URL and clause key.
     */
    private void bindCardPackage(final CardHolder holder, final IntlFlightPolicyInfoViewModel model) {
        if (model.isTravelPackage && model.flightTravelPackageDetail != null) {
            holder.packageLayout.setVisibility(View.VISIBLE);
            StringBuilder promotionBui = new StringBuilder();
            promotionBui.append(model.travelPackagePromotionName);
            promotionBui.append(" + ")
                    .append(model.flightTravelPackageDetail.packageName);
            holder.packagePromotionText.setText(promotionBui);
            holder.packageNameText.setText(model.flightTravelPackageDetail.packageName);
            holder.packageNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CtripActionLogUtil.logCode("c_package_intro");
                    showPolicyPage(model.flightTravelPackageDetail.packageName,
                            model.flightTravelPackageDetail.packageDescriptionURL,
                            model.flightTravelPackageDetail.packageClauseKey);
                }
            });
        } else {
            holder.packageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The same package binding as bindCardPackage, for the detail holder.
     */
    private void bindDetailPackage(final DetailCardHolder holder, final IntlFlightPolicyInfoViewModel model) {
        if (model.isTravelPackage && model.flightTravelPackageDetail != null) {
            holder.packageLayout.setVisibility(View.VISIBLE);
            StringBuilder promotionBui = new StringBuilder();
            promotionBui.append(model.travelPackagePromotionName);
            promotionBui.append(" + ")
                    .append(model.flightTravelPackageDetail.packageName);
            holder.packagePromotionText.setText(promotionBui);
            holder.packageNameText.setText(model.flightTravelPackageDetail.packageName);
            holder.packageNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CtripActionLogUtil.logCode("c_package_intro");
                    showPolicyPage(model.flightTravelPackageDetail.packageName,
                            model.flightTravelPackageDetail.packageDescriptionURL,
                            model.flightTravelPackageDetail.packageClauseKey);
                }
            });
        } else {
            holder.packageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the row when the recycled view carries a holder. Otherwise it inflates the card
     * layout, looks up every view once and stores the holder as the view's tag. Binding, click
     * wiring and the background then run on every call, so all per-row state is refreshed.
     */
    private View getCardRowView(int position, View convertView, final IntlFlightPolicyInfoViewModel model) {
        CardHolder holder = null;
        if (convertView != null && convertView.getTag() != null) {
            holder = (CardHolder) convertView.getTag();
        } else {
            holder = new CardHolder();
            convertView = View.inflate(CtripBaseApplication.getInstance().getApplicationContext(), 1510146155, null);
            holder.mainLayout = (LinearLayout) convertView.findViewById(1510670928);
            holder.tagFlowTop = (FlowLayout) convertView.findViewById(1510670929);
            holder.taxNoteText = (TextView) convertView.findViewById(1510670934);
            holder.priceText = (TextView) convertView.findViewById(1510670933);
            holder.clickableTagFlow = (FlowLayout) convertView.findViewById(1510670940);
            holder.subClassText = (TextView) convertView.findViewById(1510670941);
            holder.refundText = (TextView) convertView.findViewById(1510670954);
            holder.remarkFlow = (FlowLayout) convertView.findViewById(1510670946);
            holder.leftBookSlot = (LinearLayout) convertView.findViewById(1510671390);
            holder.rightBookSlot = (LinearLayout) convertView.findViewById(1510671392);
            holder.quantityText = (TextView) convertView.findViewById(1510670945);
            holder.invoiceView = convertView.findViewById(1510670949);
            holder.invoiceText = (TextView) convertView.findViewById(1510670950);
            holder.packageLayout = (RelativeLayout) convertView.findViewById(1510670997);
            holder.packagePromotionText = (TextView) holder.packageLayout
                    .findViewById(1510670998);
            styleTitleText(holder.packagePromotionText);
            holder.packageNameText = (TextView) holder.packageLayout
                    .findViewById(1510670999);
            // The size is given in pixels computed from 13dp, which matches a 13dp size on the
            // current screen density.
            holder.packageNameText
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceInfoUtil.getPixelFromDip(13f));
            holder.emergencyText = (TextView) convertView.findViewById(1510670955);
            convertView.setTag(holder);
        }

        // The background is set last; it reads selectedPosition and has no dependency on the
        // binds.
        bindCardView(holder, model);
        bindCardClickListeners(holder, model);
        setRowBackgroundAndDivider(position, convertView);
        return convertView;
    }

    /**
     * Works like getCardRowView for the detail layout. It also decides, from the first model bound
     * to the new view, whether to inflate the passenger-price stub.
     */
    private View getDetailRowView(int position, View convertView, final IntlFlightPolicyInfoViewModel model) {
        DetailCardHolder holder = null;
        if (convertView != null && convertView.getTag() != null) {
            holder = (DetailCardHolder) convertView.getTag();
        } else {
            holder = new DetailCardHolder();
            convertView = View.inflate(CtripBaseApplication.getInstance().getApplicationContext(), 1510146156, null);
            holder.mainLayout = (LinearLayout) convertView.findViewById(1510670928);
            holder.taxNoteText = (TextView) convertView.findViewById(1510670934);
            holder.priceText = (TextView) convertView.findViewById(1510670933);
            holder.passengerPriceStub = (ViewStub) convertView.findViewById(1510670956);
            // The passenger-price stub is inflated once, when this row view is created, and only
            // if that first model takes the per-passenger price branch. In that case the single
            // price text is hidden. bindDetailPrice repeats this choice on every bind.
            if (model.isIncludeTax && FlightABTestUtilLocal.isIntlListChildAndBabyTicketShowNewVersion() && FlightIntlUtil
                    .isMultiPassengerTickType(model.intlTicketType)) {
                holder.passengerPriceLayout = (LinearLayout) holder.passengerPriceStub.inflate();
                holder.priceText.setVisibility(View.GONE);
            } else {
                holder.priceText.setVisibility(View.VISIBLE);
            }
            holder.tagFlow = (FlowLayout) convertView.findViewById(1510670958);
            holder.clickableTagFlow = (FlowLayout) convertView.findViewById(1510670940);
            holder.subClassText = (TextView) convertView.findViewById(1510670941);
            holder.refundText = (TextView) convertView.findViewById(1510670954);
            holder.bookButtonLayout = (LinearLayout) convertView.findViewById(1510670943);
            holder.bookButtonText = (TextView) convertView.findViewById(1510670944);
            holder.quantityText = (TextView) convertView.findViewById(1510670945);
            holder.remarkFlow = (FlowLayout) convertView.findViewById(1510670946);
            holder.invoiceView = convertView.findViewById(1510670949);
            holder.invoiceText = (TextView) convertView.findViewById(1510670950);
            holder.packageLayout = (RelativeLayout) convertView.findViewById(1510670997);
            holder.packagePromotionText = (TextView) holder.packageLayout
                    .findViewById(1510670998);
            styleTitleText(holder.packagePromotionText);
            holder.packageNameText = (TextView) holder.packageLayout
                    .findViewById(1510670999);
            holder.packageNameText
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceInfoUtil.getPixelFromDip(13f));
            holder.emergencyText = (TextView) convertView.findViewById(1510670955);
            convertView.setTag(holder);
        }
        bindDetailView(holder, model);
        bindDetailClickListeners(holder, model);
        // Detail rows get the selection background without the divider handling used for card
        // rows.
        setRowBackground(position, convertView);
        return convertView;
    }

    /**
     * Views of the two-slot card layout, looked up once when the row is inflated and kept as that
     * row's view tag.
     */
    static class CardHolder {
        LinearLayout mainLayout;
        FlowLayout tagFlowTop;
        TextView priceText;
        TextView taxNoteText;
        TextView quantityText;
        FlowLayout clickableTagFlow;
        TextView subClassText;
        TextView refundText;
        FlowLayout remarkFlow;
        LinearLayout leftBookSlot;
        LinearLayout rightBookSlot;
        View invoiceView;
        TextView invoiceText;
        RelativeLayout packageLayout;
        TextView packagePromotionText;
        TextView packageNameText;
        TextView emergencyText;
    }

    /**
     * Views of the single-button detail layout. passengerPriceLayout stays null until the stub
     * is inflated.
     */
    static class DetailCardHolder {
        LinearLayout mainLayout;
        TextView priceText;
        TextView taxNoteText;
        ViewStub passengerPriceStub;
        LinearLayout passengerPriceLayout;
        FlowLayout tagFlow;
        FlowLayout clickableTagFlow;
        TextView subClassText;
        TextView refundText;
        LinearLayout bookButtonLayout;
        TextView bookButtonText;
        FlowLayout remarkFlow;
        TextView quantityText;
        View invoiceView;
        TextView invoiceText;
        RelativeLayout packageLayout;
        TextView packagePromotionText;
        TextView packageNameText;
        TextView emergencyText;
    }

    /**
     * Tag of a normal booking-button view. bindBookButtonSlots uses an instanceof check on it to
     * tell which kind of button a slot already holds.
     */
    static class NormalBookHolder {
        Button bookButton;
        TextView extraText;
    }

    /**
     * Tag of an X-package booking view; createXPackageBookView casts a reused view's tag to this
     * type.
     */
    static class XPackageBookHolder {
        Button bookButton;
        FlowLayout tagFlow;
        TextView moreLinkText;

    }
}
