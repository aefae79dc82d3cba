/*
 * Collects photos of identity documents and proxy letters for each person on an insurance claim,
 * uploads them one at a time, and then submits the claim. onCreate asks for an upload token
 * without showing a dialog and parses the intent's "inJsonObj" JSON into mCacheBean, the applicant
 * and claimPersons. onCreateView then draws one card per person with one row per required
 * material. Each row adds a MaterialImage to the person's materials and a MaterialSlot to the flat
 * materialSlots list, and the two are linked only by shared groupIndex/itemIndex coordinates.
 * Picking an image updates both records. submitClaim validates the materials, makes sure a token
 * exists, walks materialSlots through uploadNextImage and the upload callbacks using uploadIndex,
 * and ends in submitMaterials.
 */
package ctrip.android.flight.view.common.fragment;

import ctrip.android.flight.R;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.bus.Bus;
import ctrip.android.flight.sender.common.bean.FlightClaimInsuranceCacheBean;
import ctrip.android.flight.sender.common.sender.FlightClaimInsuranceUploadSender;
import ctrip.android.flight.view.Interface.PhoneCheckCallback;
import ctrip.android.flight.view.common.view.FlightClaimInsuranceProxyLayer;
import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.pic.picupload.ImagePicker;
import ctrip.business.pic.picupload.ImagePickerCallback;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Dialog button presses and custom dialog views come back to this class through the implemented
 * callback interfaces, keyed by the tag each dialog was created with.
 */
public class FlightClaimInsuranceFragment extends FlightBaseServiceFragment
        implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {
    public FlightClaimInsuranceFragment() {

    }

    /**
     * Passed to the permission dispatcher and checked again in both listener branches, so only
     * this request can open the picker.
     */
    public static final int REQUEST_CODE_READ_SDCARD = 1;//读sd卡
    private View rootView;
    private View headerView;
    private LinearLayout itemContainer;
    private CtripLoadingLayout loadingLayout;
    private Button submitButton;
    private TextView totalText;
    private TextView tipsText;
    private ImageView tipsIcon;

    /**
     * Set by a plus-icon click just before pickImage and read in imagePickerCallback to decide
     * where the picked image goes; if another icon is tapped before the picker returns, the later
     * tap wins.
     */
    private ImageView currentImageView;
    private SlotPosition currentSlot;

    private ImagePicker imagePicker;

    /**
     * The applicant is kept at index 0. Each slot's groupIndex is an index into this list, so its
     * order must not change after rendering.
     */
    private ArrayList<ClaimPerson> claimPersons = new ArrayList<>();
    private Applicant applicant = new Applicant();
    /**
     * Flat list in render order, one entry per material row. Its own index is what uploadIndex
     * counts and is not the same as groupIndex or itemIndex.
     */
    private ArrayList<MaterialSlot> materialSlots = new ArrayList<>();

    /**
     * True only when a user submit triggered the token request. The onCreate request passes false,
     * so a token that arrives then is only stored.
     */
    private boolean waitingForToken = false;
    /**
     * Position in materialSlots of the next slot to check. It is incremented right after a send,
     * so upload callbacks treat uploadIndex - 1 as the slot just sent.
     */
    private int uploadIndex = 0;
    /**
     * Holds the last missing proxy letter found by checkProxyLetter; onPositiveBtnClick reads it
     * when the user confirms that passenger is the applicant.
     */
    private SlotPosition selectedSlot = new SlotPosition();

    /**
     * Holds the parsed price, order and risk ids, the tip texts and the upload token; the whole
     * bean is handed to claimMaterialSubmit.
     */
    public FlightClaimInsuranceCacheBean mCacheBean = new FlightClaimInsuranceCacheBean();

    @Override
    public void onClick(View v) {
        // Any click that comes too soon after the previous one is dropped, which also stops a
        // second submit from starting a parallel upload pass.
        if (!CheckDoubleClick.isFastDoubleClick()) {//防重复点击快速点击
            int vid = v.getId();
            if (vid == R.id.flight_claim_insurance_submit) {
                CtripActionLogUtil.logCode("c_commit");
                submitClaim();
            } else if (vid == R.id.serverPhoneBtn) {
                Activity activity = getActivity();
                if (activity != null) {
                    // The channel number is fetched through the bus and passed straight on to the
                    // "call/goCall" handler along with the activity.
                    String channelNumber = (String) Bus.callData(FoundationContextHolder.context, "call/getChannelNumber");
                    Bus.callData((CtripBaseActivity) getActivity(), "call/goCall", getActivity(), channelNumber, null, null);
                }
            } else if (vid == 2131623972) {
                CtripActionLogUtil.logCode("c_fail_refresh");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists and with waiting false, so no progress dialog appears and an
        // early token is only cached for the first submit.
        requestUploadToken(false);

        // onCreate runs before onCreateView, so the lists filled here are already there when
        // initViews renders them.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            String inJsonObj = intent.getStringExtra("inJsonObj");
            // When the extra is missing or empty, claimPersons stays empty: the page shows no
            // cards and a total of ¥0.
            if (!StringUtil.emptyOrNull(inJsonObj)) parseInfoJson(inJsonObj);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // PageCode is set before inflating so it is already in place for the rest of view
        // creation.
        PageCode = "flight_claim_insurance";
        rootView = inflater.inflate(1510146083, null);
        initViews();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the picker's resources and drops the reference, so a later grant would build a
        // new picker.
        if (imagePicker != null) {
            imagePicker.cleanUp();
            imagePicker = null;
        }
    }

    public static FlightClaimInsuranceFragment newInstance(Bundle bundle) {
        FlightClaimInsuranceFragment fragment = new FlightClaimInsuranceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads price, oid, riskid, authinfo, matlst and notelst in that order. The JSON getters throw
     * on a missing key, and the catch swallows the exception, so fields read before the failure
     * stay set and later ones keep their defaults. For example, a missing "notelst" still leaves
     * all persons parsed but no tips. The applicant must be read before parseMaterials because
     * that method compares each passenger against applicant.name.
     */
    private void parseInfoJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            mCacheBean.claimPrice = jsonObject.getInt("price");
            mCacheBean.orderId = jsonObject.getLong("oid");
            mCacheBean.riskSubmitID = jsonObject.getString("riskid");

            JSONObject authinfo = new JSONObject();
            authinfo = jsonObject.getJSONObject("authinfo");
            applicant.name = authinfo.getString("PassengerName");
            applicant.cardType = toCardType(authinfo.getInt("ctype"));

            JSONArray matlst = new JSONArray();
            matlst = jsonObject.getJSONArray("matlst");
            parseMaterials(matlst);

            JSONArray notelst = new JSONArray();
            notelst = jsonObject.getJSONArray("notelst");

            // Only note types 1, 2 and 5 are used: claim tips, proxy sample URL and refusal tips.
            // Other types are ignored, and a later note of the same type overwrites an earlier
            // one.
            for (int i = 0; i < notelst.length(); i++) {
                JSONObject item = new JSONObject();
                item = (JSONObject) notelst.get(i);

                int ntype = item.getInt("type");
                if (ntype == 1) {
                    mCacheBean.claimTips = item.getString("cnt");
                } else if (ntype == 2) {
                    mCacheBean.proxySampleUrl = item.getString("cnt");
                } else if (ntype == 5) {
                    mCacheBean.claimRefuseTips = item.getString("cnt");
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * The header view must be found before initHeader, which looks up its children.
     */
    private void initViews() {
        headerView = rootView.findViewById(R.id.flight_claim_insurance_header);
        initHeader();
        itemContainer = rootView.findViewById(R.id.flight_claim_insurance_item_container);
        loadingLayout = rootView.findViewById(R.id.flight_claim_insurance_loadinglayout);

        // The fragment is registered as the dial and refresh click listener, so those clicks
        // arrive in onClick with the layout's own view ids.
        loadingLayout.setCallBackListener(loadingCallback);
        loadingLayout.setDailClickListener(this);
        loadingLayout.setRefreashClickListener(this);
        loadingLayout.removeProcess();

        totalText = rootView.findViewById(R.id.flight_claim_insurance_total);
        tipsText = rootView.findViewById(R.id.flight_claim_insurance_tips);
        tipsIcon = rootView.findViewById(R.id.flight_cliam_insurance_tip_icon);
        submitButton = rootView.findViewById(R.id.flight_claim_insurance_submit);
        submitButton.setOnClickListener(this);

        // renderClaimPersons also fills every person's materials and materialSlots, so submit
        // checks only work after this call.
        renderClaimPersons();
        totalText.setText("¥" + getTotalAmount());

        // Claim tips take priority; the refusal text and its icon are shown only when claimTips is
        // null or empty.
        if (!StringUtil.emptyOrNull(mCacheBean.claimTips)) {
            tipsText.setText(mCacheBean.claimTips);
            tipsIcon.setImageResource(1510080811);
        } else {
            tipsText.setText(mCacheBean.claimRefuseTips);
            tipsIcon.setImageResource(1510080812);
        }
    }

    @Override
    public ArrayList<BaseServerInterface> getServerInterfaces(String uniqueId) {
        ArrayList<BaseServerInterface> arrayList = new ArrayList<>();
        arrayList.add(loadingLayout);
        return arrayList;
    }

    private CtripLoadingCallBackListener loadingCallback = new CtripLoadingCallBackListener() {
        @Override
        public void businessSuccess(String serverUri, ResponseModel responseModel, boolean isCache) {

        }

        // A null response is ignored. Error code 90001 shows the no-network style two-button
        // dialog; any other error shows a one-button dialog with the server's error text. Neither
        // dialog can be closed with back or an outside tap.
        @Override
        public void businessFail(String serverUri, ResponseModel responseModel, boolean isCache) {

            if (responseModel == null) return;

            if (responseModel.getErrorCode() == 90001) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "service_error_dialog");
                builder.setBackable(false).setSpaceable(false);
                CtripDialogExchangeModel requestFailModel = builder.creat();
                CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(), requestFailModel, FlightClaimInsuranceFragment.this, null);

            } else {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "service_error_dialog");
                builder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), FlightClaimInsuranceFragment.this, null);
            }

        }

        @Override
        public void businessCancel(String serverUri, ResponseModel responseModel) {

        }
    };

    /**
     * Order matters: first every person needs document photos, then every needed proxy letter.
     * After that it either starts uploading, fetching a token first if none is cached, or submits
     * directly when everything is already uploaded.
     */
    private void submitClaim() {
        if (!checkMaterialImages()) return;
        if (!checkProxyLetter()) return;
        if (!allMaterialsUploaded()) {
            if (StringUtil.emptyOrNull(mCacheBean.uploadToken)) {
                // The token callback sees waitingForToken true and goes on into uploadNextImage
                // once the token arrives.
                requestUploadToken(true);
            } else {
                uploadNextImage();
            }
        } else {
            submitMaterials();
        }
    }


    private void initHeader() {
        TextView titleTxt = headerView.findViewById(R.id.flight_common_title_bar_title);
        titleTxt.setText("保险信息");
        headerView.findViewById(R.id.flight_common_title_bar_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_back");
                Activity activity = getActivity();
                // The back button is forwarded to the activity as KEYCODE_BACK with a null event,
                // so the activity's own back handling decides what happens.
                if (activity != null) getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
            }
        });
        // The right title-bar button is hidden.
        headerView.findViewById(R.id.flight_common_title_bar_right_btn).setVisibility(View.GONE);
    }

    /**
     * Loop index i becomes the groupIndex of every row and slot made for that person. An applicant
     * who is also a claimant shows the name followed by the applicant label; an applicant added
     * only to sign shows the label with the name in brackets.
     */
    private void renderClaimPersons() {
        for (int i = 0; i < claimPersons.size(); i++) {
            View personView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146085, null);

            TextView personText = personView.findViewById(R.id.flight_claim_insurance_item_person);
            TextView amountText = personView.findViewById(R.id.flight_claim_insurance_item_amount);
            LinearLayout materialContainer = personView.findViewById(R.id.flight_claim_insurance_item_imgs_container);

            ClaimPerson person = claimPersons.get(i);
            if (person.isApplicant) {
                if (person.isClaimant) personText.setText(person.name + "（理赔申请人）");
                else personText.setText("理赔申请人（" + person.name + "）");
            } else {
                personText.setText(person.name);
            }

            // For amount 300 the text is "理赔¥300", six characters: the first style covers [0,2)
            // and the second covers [2,6). An amount of 0, as on an applicant who is not a
            // claimant, shows nothing.
            if (person.amount > 0) {
                String amountString = "¥" + person.amount;
                String vmtString = "理赔" + amountString;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(vmtString);
                spannableStringBuilder.setSpan(
                        new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131428803),
                        0, "理赔".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(
                        new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131428839),
                        "理赔".length(), vmtString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                amountText.setText(spannableStringBuilder);
            } else {
                amountText.setText("");
            }

            addMaterialRows(materialContainer, i, person);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each card gets a 12dp top margin, converted to pixels for the device.
            lp.setMargins(0, DeviceInfoUtil.getPixelFromDip(12.0F), 0, 0);
            itemContainer.addView(personView, lp);
        }
    }


    /**
     * Matches on equal name and card type and adds the new amount to the first match. It returns
     * true so the caller drops the new object. Two matlst entries for the same name and ID card at
     * price 200 become one person with amount 400. A null name throws here, and the exception is
     * caught in parseMaterials.
     */
    private boolean mergeDuplicate(ClaimPerson person) {
        for (ClaimPerson existedPerson : claimPersons) {
            if (existedPerson.name.equals(person.name) && existedPerson.cardType == person.cardType) {
                existedPerson.amount += person.amount;
                return true;
            }
        }
        return false;
    }

    private void parseMaterials(JSONArray json) {

        // Reset before the loop, so the flag only reflects a passenger who matched the applicant
        // in this parse.
        mCacheBean.hasApplicant = false;
        try {
            for (int i = 0; i < json.length(); i++) {
                JSONObject item = new JSONObject();
                item = (JSONObject) json.get(i);

                ClaimPerson person = new ClaimPerson();
                person.name = item.getString("psgname");
                person.cardType = toCardType(item.getInt("ctype"));
                // Each matlst entry is a claimant entitled to claimPrice, so the price counts once
                // per entry, not once per order.
                person.isClaimant = true;
                person.amount = mCacheBean.claimPrice;

                // The merge runs before the applicant test, so a repeated applicant entry adds to
                // the entry already at index 0.
                boolean merged = mergeDuplicate(person);
                if (!merged) {
                    if (applicant.name.equals(person.name) && applicant.cardType == person.cardType) {
                        person.isApplicant = true;
                        mCacheBean.hasApplicant = true;
                        // The applicant is inserted at the front so that person always renders as
                        // the first card.
                        claimPersons.add(0, person);
                    } else {
                        claimPersons.add(person);
                    }
                }
            }

            // When no passenger matched, a non-claimant applicant with amount 0 is placed first,
            // so that person still supplies an ID and the others get proxy rows. If the loop
            // throws, this step is skipped.
            if (!mCacheBean.hasApplicant) {
                ClaimPerson person = new ClaimPerson();
                person.name = applicant.name;
                person.cardType = applicant.cardType;
                person.isApplicant = true;
                person.isClaimant = false;
                person.amount = 0;
                claimPersons.add(0, person);
            }

        } catch (java.lang.Exception ex) {

        }
    }

    /**
     * An ID card gets two rows (types 0 and 1); any other card gets one type 0 row named by
     * cardTypeName. Anyone who is not the applicant also gets a type 2 proxy-letter row. itemIndex
     * counts rows in the same order addMaterialRow appends to person.materials, so it doubles as
     * the index there. For example, a non-applicant with a passport gets items 0 (type 0) and 1
     * (type 2).
     */
    private void addMaterialRows(LinearLayout container, int groupIndex, ClaimPerson person) {
        int itemIndex = 0;
        if (person.cardType == BasicCardTypeEnum.IDCard) {
            addMaterialRow(container, groupIndex, itemIndex++, person, "身份证正面", "（头像）",0);
            addMaterialRow(container, groupIndex, itemIndex++, person, "身份证反面", "",1);
        } else {
            addMaterialRow(container, groupIndex, itemIndex++, person, cardTypeName(person.cardType), "",0);
        }

        if (!person.isApplicant) {
            addMaterialRow(container, groupIndex, itemIndex++, person, "委托书", "（委托他人理赔须提供）",2);
        }
    }

    /**
     * Appends one MaterialImage to person.materials and one MaterialSlot to materialSlots, both
     * carrying the same coordinates, and adds the row view to the card.
     */
    private void addMaterialRow(LinearLayout container, int groupIndex, int itemIndex, final ClaimPerson person, String matName, String matName_ext, int type) {
        View itemView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146086, null);
        LinearLayout linearLayout = itemView.findViewById(R.id.item_template_layout);
        TextView nameText = itemView.findViewById(R.id.flight_claim_insurance_item_name);

        TextView extNameText = itemView.findViewById(R.id.flight_claim_insurance_item_name_extend);

        ImageView plusIcon = itemView.findViewById(R.id.flight_claim_insurance_item_plus_icon);

        MaterialImage image = new MaterialImage();
        image.picked = false;
        image.uploaded = false;
        image.type = type;

        // The append order has to match itemIndex because later code uses
        // person.materials.get(itemIndex).
        person.materials.add(image);

        // Proxy rows show an icon after the name by placing an ImageSpan over the "[icon]"
        // placeholder. Tapping the row opens the sample layer only when proxySampleUrl is
        // non-empty. The layer's content is built later in getCustomerView from the same tag.
        if (type == 2) {
            Drawable rightDrawable = getResources().getDrawable(1510080721);
            // The bounds are offset by 10px on both axes, which moves the icon right and down
            // inside its span.
            rightDrawable.setBounds(10, 10, rightDrawable.getMinimumWidth() + 10, rightDrawable.getMinimumHeight() + 10);
            String vmtName = matName + "[icon]";
            SpannableString resString = new SpannableString(vmtName);
            resString.setSpan(new ImageSpan(rightDrawable, ImageSpan.ALIGN_BASELINE), matName.length(), matName.length() + "[icon]".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            nameText.setText(resString);

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtil.emptyOrNull(mCacheBean.proxySampleUrl)) {
                        CtripActionLogUtil.logCode("c_proxy");

                        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder main_customer_builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "TAG_PROXY_LAYER");
                        main_customer_builder.setTag("TAG_PROXY_LAYER");
                        CtripDialogExchangeModel main_customer_model = main_customer_builder.creat();
                        CtripDialogManager.showDialogFragment(getFragmentManager(), main_customer_model, FlightClaimInsuranceFragment.this, (CtripBaseActivity) getActivity());
                    }
                }
            });
        } else {
            nameText.setText(matName);
        }

        extNameText.setText(matName_ext);
        // The coordinates travel on the plus icon's tag, so one shared listener body can tell
        // which row was tapped.
        SlotPosition tag = new SlotPosition();
        tag.groupIndex = groupIndex;
        tag.itemIndex = itemIndex;
        plusIcon.setTag(tag);
        plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_add_photo");
                currentImageView = (ImageView) v;
                currentSlot = (SlotPosition) v.getTag();
                pickImage();
            }
        });

        // pending starts true here, so the slot counts as outstanding until it is uploaded or its
        // proxy letter is waived.
        MaterialSlot slot = new MaterialSlot();
        slot.uploaded = false;
        slot.groupIndex = groupIndex;
        slot.itemIndex = itemIndex;
        materialSlots.add(slot);

        container.addView(itemView);
    }

    /**
     * The sum of all person amounts. The synthetic applicant adds 0, so the total equals
     * claimPrice times the number of matlst entries.
     */
    private int getTotalAmount() {
        int amount = 0;
        for (ClaimPerson person : claimPersons) {
            amount += person.amount;
        }
        return amount;
    }

    /**
     * Only types 0 and 1 are checked; proxy letters are left to checkProxyLetter. The inner break
     * names each person once even when both ID sides are missing. Persons A and B each missing a
     * side produce "请提供A、B的证件图片".
     */
    private boolean checkMaterialImages() {
        String badPerson = "";
        int errorCount = 0;

        boolean pass = true;

        for (ClaimPerson person : claimPersons) {
            for (MaterialImage image : person.materials) {
                if (image.type == 0 || image.type == 1) {
                    if (!image.picked) {
                        if (errorCount == 0) badPerson += person.name;
                        else badPerson += "、" + person.name;
                        errorCount++;
                        pass = false;
                        break;
                    }
                }
            }
        }

        if (!pass) CommonUtil.showToast("请提供" + badPerson + "的证件图片");

        return pass;
    }

    /**
     * A proxy letter fails only while it is both unpicked and still needed. If a real applicant is
     * among the claimants, or more than one letter is missing, a toast names them. With exactly
     * one missing and no applicant among the claimants, it asks whether that passenger is the
     * applicant. It still returns false, so the submit waits for the answer in onPositiveBtnClick.
     */
    private boolean checkProxyLetter() {
        String badPerson = "";
        int errorCount = 0;

        boolean pass = true;

        for (ClaimPerson person : claimPersons) {
            for (MaterialImage image : person.materials) {
                if (image.type == 2) {
                    if (!image.picked && image.needed) {
                        if (errorCount == 0) badPerson += person.name;
                        else badPerson += "、" + person.name;
                        errorCount++;

                        // Overwritten on every failure, so after the loop it points at the last
                        // missing letter. That is the only one in the single-failure case where it
                        // is used.
                        selectedSlot.groupIndex = claimPersons.indexOf(person);
                        selectedSlot.itemIndex = person.materials.indexOf(image);
                        pass = false;
                    }
                }
            }
        }
        if (!pass) {
            if (mCacheBean.hasApplicant) CommonUtil.showToast("请提供" + badPerson + "的委托书");
            else if (errorCount > 1) CommonUtil.showToast("请提供" + badPerson + "的委托书");
            else if (errorCount == 1) {
                String msg = "乘客" + badPerson + "没有提交委托书，是否为理赔申请人本人？";
                showExcute("", msg, "是的", "不是，补充材料", false, false, "TAG_NO_PROXY_DIALOG");
            }
        }
        return pass;
    }

    /**
     * Repeats both checks, then fails on any needed material not yet uploaded. A proxy letter
     * waived in the confirm dialog no longer blocks completion.
     */
    private boolean allMaterialsUploaded() {
        if (!checkMaterialImages()) return false;
        if (!checkProxyLetter()) return false;

        for (ClaimPerson person : claimPersons) {
            for (MaterialImage image : person.materials) {
                if (!image.uploaded && image.needed) return false;
            }
        }

        return true;
    }

    /**
     * The picker opens only from onPermissionsGranted, either right away when the permission is
     * already held or after the system prompt.
     */
    private void pickImage() {
        requestPermissions(REQUEST_CODE_READ_SDCARD, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private void requestPermissions(int requestCode, String[] permissions) {
        PermissionsDispatcher.checkPermissionsByFragment(this, requestCode, permissionListener, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        // Results are forwarded to the dispatcher so the matching permissionListener method runs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onPermissionsGranted(int requestCode, int[] grantResults, String[] permissions) {
            if (requestCode == REQUEST_CODE_READ_SDCARD && permissions != null && permissions.length > 0) {
                // The picker is opened once for each matching entry in permissions, and it is
                // built lazily on first use.
                for (int i = 0; i < permissions.length; i++) {
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(permissions[i])) {
                        if (imagePicker == null) imagePicker = new ImagePicker(getActivity());
                        imagePicker.openImagePicker(1, 200 * 1024, false, true, "", imagePickerCallback);
                    }
                }
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, int[] grantResults, String[] permissions) {
            if (requestCode == REQUEST_CODE_READ_SDCARD && permissions != null && permissions.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(permissions[i]))
                        CommonUtil.showToast("请打开示例应用的读SDCRAD权限");
                }
            }
        }

        // No rationale is shown; the permission is requested again directly.
        @Override
        public void onShowRequestPermissionRationale(int requestCode, boolean executePermissionsRequest, String[] permissions) {
            PermissionsDispatcher.requestPermissionsByFragment(FlightClaimInsuranceFragment.this, requestCode, permissions);
        }

        @Override
        public void onPermissionsError(int requestCode, int[] results, String deniedPermission, String[] permissions) {

        }
    };

    private ImagePickerCallback imagePickerCallback = new ImagePickerCallback() {
        @Override
        public void onPickSuccess(ArrayList<ImagePicker.ImageInfo> imageInfoList) {
            if (imageInfoList != null && imageInfoList.size() == 1) {
                ImagePicker.ImageInfo imageInfo = imageInfoList.get(0);

                Bitmap bp = BitmapFactory.decodeFile(imageInfo.imagePath);
                if (bp != null) {
                    final Bitmap scaledBP = Bitmap.createScaledBitmap(bp, 114, 76, true);

                    // Reset so the next upload pass scans materialSlots from the start and finds
                    // this newly pending slot.
                    uploadIndex = 0;

                    if (currentSlot != null) {
                        ClaimPerson person = claimPersons.get(currentSlot.groupIndex);
                        if (person.materials != null) {
                            MaterialImage image = person.materials.get(currentSlot.itemIndex);
                            image.imageInfo = imageInfo;
                            image.picked = true;
                            image.uploaded = false;
                            // needed is set back to true, so picking a letter for a previously
                            // waived proxy row counts it again.
                            image.needed = true;
                        }

                        for (MaterialSlot slot : materialSlots) {
                            // The matching slot is made pending and not uploaded again, so
                            // re-picking an uploaded image causes a re-upload.
                            if (slot.groupIndex == currentSlot.groupIndex && slot.itemIndex == currentSlot.itemIndex) {
                                slot.uploaded = false;
                                slot.pickedImage = imageInfo;
                                slot.pending = true;
                                break;
                            }
                        }
                    }

                    if (currentImageView != null) {
                        // The bitmap is set on the tapped view after a 1ms delay posted to that
                        // view.
                        currentImageView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (scaledBP != null) currentImageView.setImageBitmap(scaledBP);
                            }
                        }, 1);

                    }
                }
            }
        }

        @Override
        public void onPickCancel() {

        }
    };

    /**
     * Starts at uploadIndex and scans forward for the first slot that is pending and not uploaded.
     * If none is found, uploadIndex is left unchanged and that slot is checked below. Example:
     * slots [uploaded, pending, pending] with uploadIndex 0 send slot 1 and leave uploadIndex at
     * 2; the callback then marks slot 2 - 1 = 1. materialSlots must be non-empty, because
     * get(uploadIndex) runs without a check.
     */
    private void uploadNextImage() {
        if (uploadIndex >= materialSlots.size()) uploadIndex = 0;
        for (int i = uploadIndex; i < materialSlots.size(); i++) {
            MaterialSlot slot = materialSlots.get(i);
            if (!slot.uploaded && slot.pending) {
                uploadIndex = i;
                break;
            }
        }

        MaterialSlot slot = materialSlots.get(uploadIndex);

        if (slot != null && !slot.uploaded && slot.pending) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "upload_image_process");
            builder.setBackable(false);
            builder.setSpaceable(false);
            builder.setBussinessCancleable(false);
            builder.setDialogContext("上传中...");
            // The dialog tag "upload_image_process" is what every upload callback removes,
            // whichever one fires.
            CtripDialogManager.showDialogFragment(getActivity().getSupportFragmentManager(), builder.creat(), this, null);

            // The slot's own index goes along with the file path and token.
            FlightClaimInsuranceUploadSender.getInstance().sendMaterialImages(slot.pickedImage.imagePath, uploadCallback, mCacheBean.uploadToken, uploadIndex);
            // Incremented after sending so the callbacks can find the sent slot at uploadIndex - 1
            // and continue from uploadIndex.
            uploadIndex++;
        } else {
            // No pending slot was found: submit if everything is uploaded. Otherwise a toast
            // appears only once uploadIndex has reached the last index or beyond.
            uploadIndex++;
            boolean allUploaded = allMaterialsUploaded();
            if (allUploaded) {
                uploadIndex = 0;
                submitMaterials();
            } else if (uploadIndex >= materialSlots.size() - 1) {
                CommonUtil.showToast(getResources().getString(1510539563));
            }
        }
    }

    /**
     * The flag is stored before sending, so a token that arrives later knows whether to continue
     * uploading. When waiting, a progress dialog tagged "get_upload_token" stays up until
     * tokenCallback removes it.
     */
    private void requestUploadToken(boolean waiting) {
        waitingForToken = waiting;

        if (waiting) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder token_dialog_builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "get_upload_token");
            token_dialog_builder.setBackable(false);
            token_dialog_builder.setSpaceable(false);
            token_dialog_builder.setBussinessCancleable(false);
            token_dialog_builder.setDialogContext("上传中...");
            CtripDialogManager.showDialogFragment(getActivity().getSupportFragmentManager(), token_dialog_builder.creat(), this, null);
        }
        FlightClaimInsuranceUploadSender.getInstance().sendFlightGetToken(tokenCallback);
    }

    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment. Every
     * sender callback posts its work here instead of touching views directly.
     */
    private Handler handler = new Handler();

    public interface UploadTokenCallback {
        public void onTokenReceived(String token);
    }

    /**
     * Runs on the handler. The progress dialog is removed and the token stored even for the silent
     * onCreate request. Uploads continue only when waitingForToken is set; an empty token then
     * shows the failure toast.
     */
    private UploadTokenCallback tokenCallback = new UploadTokenCallback() {
        @Override
        public void onTokenReceived(final String token) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getFragmentManager() != null) CtripFragmentExchangeController.removeFragment(getFragmentManager(), "get_upload_token");
                    mCacheBean.uploadToken = token;
                    if (waitingForToken) {
                        if (!StringUtil.emptyOrNull(mCacheBean.uploadToken)) {
                            uploadNextImage();
                        } else {
                            CommonUtil.showToast(getResources().getString(1510539563));
                        }
                    }
                }
            });
        }
    };

    /**
     * Uploads report through this callback. checkPhoneFormat is the success path, and its string
     * argument is stored as the uploaded image URL. checkPhoneValid is a failure that leaves the
     * slot pending. onPhoneCheckDone also clears the token, so the next submit fetches a new one.
     */
    private PhoneCheckCallback uploadCallback = new PhoneCheckCallback() {
        @Override
        public boolean checkPhoneFormat(final String phone) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getFragmentManager() != null) CtripFragmentExchangeController.removeFragment(getFragmentManager(), "upload_image_process");

                    // uploadNextImage incremented uploadIndex after sending, so uploadIndex - 1 is
                    // the slot just sent. Its MaterialImage is found through the slot's
                    // coordinates.
                    if (uploadIndex - 1 >= 0) {
                        MaterialSlot slot = materialSlots.get(uploadIndex - 1);
                        slot.uploaded = true;
                        slot.imageUrl = phone;

                        ClaimPerson person = claimPersons.get(slot.groupIndex);
                        person.materials.get(slot.itemIndex).url = phone;
                        person.materials.get(slot.itemIndex).uploaded = true;
                    }

                    // With 3 slots, after sending slot 2 uploadIndex is 3 and wraps to 0, so the
                    // else branch decides between submitting and showing the failure toast. After
                    // sending slot 0, uploadIndex is 1 and the next slot is tried.
                    if (uploadIndex >= materialSlots.size()) uploadIndex = 0;

                    if (uploadIndex > 0 && uploadIndex < materialSlots.size()) {
                        uploadNextImage();
                    } else {
                        boolean uploadPassed = allMaterialsUploaded();
                        if (uploadPassed) {
                            submitMaterials();
                        } else {
                            CommonUtil.showToast(getResources().getString(1510539563));
                        }
                    }
                }
            });
            return false;
        }

        @Override
        public boolean checkPhoneValid() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getFragmentManager() != null) CtripFragmentExchangeController.removeFragment(getFragmentManager(), "upload_image_process");

                    if (uploadIndex >= materialSlots.size()) uploadIndex = 0;

                    if (uploadIndex > 0 && uploadIndex < materialSlots.size()) {
                        uploadNextImage();
                    } else {
                        CommonUtil.showToast(getResources().getString(1510539563));
                    }
                }
            });
            return false;
        }

        @Override
        public void onPhoneCheckDone() {
            // Cleared before posting, so a submit that runs before the handler does will already
            // request a new token.
            mCacheBean.uploadToken = "";
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getFragmentManager() != null) CtripFragmentExchangeController.removeFragment(getFragmentManager(), "upload_image_process");

                    if (uploadIndex >= materialSlots.size()) uploadIndex = 0;

                    if (uploadIndex > 0 && uploadIndex < materialSlots.size()) {
                        uploadNextImage();
                    } else {
                        CommonUtil.showToast(getResources().getString(1510539563));
                    }
                }
            });
        }
    };

    /**
     * A null tag becomes an empty string. cancelable controls whether tapping outside closes the
     * dialog.
     */
    public void showSingleInfo(String title_info, String content_info, String single_text, boolean cancelable, boolean backable, String Tag) {
        if (Tag == null) Tag = "";

        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder single_model_builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, Tag);
        single_model_builder.setTag(Tag);
        single_model_builder.setDialogContext(content_info);
        single_model_builder.setBackable(backable);
        single_model_builder.setDialogTitle(title_info);
        single_model_builder.setSingleText(single_text);
        single_model_builder.setSpaceable(cancelable);
        CtripDialogExchangeModel main_single_model = single_model_builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), main_single_model, this, null);
    }

    /**
     * A non-empty title is put above the content on a new line, because the title is not passed to
     * the builder separately.
     */
    public void showExcute(String title_info, CharSequence content_info, String positive_text, String negative_text, boolean cancelable, boolean backable, String Tag) {
        if (Tag == null) Tag = "";
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder execute_model_builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, Tag);
        if (!StringUtil.emptyOrNull(title_info))
            execute_model_builder.setDialogContext(title_info + "\n" + content_info);
        else execute_model_builder.setDialogContext(content_info.toString());
        execute_model_builder.setTag(Tag);
        execute_model_builder.setBackable(backable);
        execute_model_builder.setPostiveText(positive_text);
        execute_model_builder.setNegativeText(negative_text);
        execute_model_builder.setSpaceable(cancelable);

        CtripDialogExchangeModel main_model = execute_model_builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), main_model, this, null);
    }

    /**
     * Only the upload success dialog finishes the activity; the one-button error dialog does
     * nothing when pressed.
     */
    @Override
    public void onSingleBtnClick(String Tag) {
        if (Tag.equalsIgnoreCase("TAG_UPLOAD_MATERIAL_SUCCESS")) {
            getActivity().finish();
        }
    }

    /**
     * "Yes" means that passenger is the applicant. The person's first type 2 material is marked
     * not needed and the slot at the same itemIndex stops being pending. itemIndex counts
     * materials until the proxy row, which matches the slot's itemIndex because both lists were
     * filled in the same order. Then submitClaim runs again, and the check for that person now
     * passes.
     */
    @Override
    public void onPositiveBtnClick(String Tag) {
        if (Tag.equalsIgnoreCase("TAG_NO_PROXY_DIALOG")) {
            // A groupIndex of -1 means checkProxyLetter never recorded a missing letter.
            if (selectedSlot.groupIndex > -1) {
                ClaimPerson person = claimPersons.get(selectedSlot.groupIndex);
                if (person != null) {
                    int itemIndex = 0;
                    for (MaterialImage image : person.materials) {
                        if (image.type == 2) {
                            image.needed = false;
                            break;
                        }
                        itemIndex++;
                    }

                    for (MaterialSlot slot : materialSlots) {
                        if (slot.groupIndex == selectedSlot.groupIndex && slot.itemIndex == itemIndex) {
                            slot.pending = false;
                            break;
                        }
                    }

                    submitClaim();
                }
            }
        }
    }

    /**
     * Builds the proxy sample layer from proxySampleUrl; tapping or scrolling it removes the
     * dialog under the same tag. Any other tag gets no custom view.
     */
    @Override
    public View getCustomerView(String Tag) {
        if ("TAG_PROXY_LAYER".equalsIgnoreCase(Tag)) {
            FlightClaimInsuranceProxyLayer mainCustomerLayout = new FlightClaimInsuranceProxyLayer(getActivity());
            mainCustomerLayout.renderView(mCacheBean.proxySampleUrl);
            mainCustomerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mainCustomerLayout.setScrollClickToRemove(getActivity().getSupportFragmentManager(), "TAG_PROXY_LAYER");
            return mainCustomerLayout;
        } else {
            return null;
        }
    }

    /**
     * "No" only closes the dialog, so the user stays on the page to add the proxy letter.
     */
    @Override
    public void onNegtiveBtnClick(String Tag) {

    }

    /**
     * Sends claimPersons and mCacheBean in one request with a cancelable progress cover. On
     * success the dialog text is mCacheBean.claimMaterialSubmitMsg, which this class never writes.
     * Its OK button finishes the activity through onSingleBtnClick.
     */
    private void submitMaterials() {
        SenderResultModel resultModel = FlightClaimInsuranceUploadSender.getInstance().claimMaterialSubmit(claimPersons, mCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        modelBuilder.setbIsCancleable(true).setbShowCover(true).setbShowProcess(true).addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isNative) {
                String vmtTitle = "审核材料已提交";
                showSingleInfo(vmtTitle, mCacheBean.claimMaterialSubmitMsg, "知道了", false, false, "TAG_UPLOAD_MATERIAL_SUCCESS");
            }

            @Override
            public void bussinessFail(String tag, ResponseModel responseModel, boolean isNative) {
                // Failure handling is the same as loadingCallback: error 90001 shows the
                // no-network dialog and any other error shows its message in a one-button dialog.
                if (responseModel == null) return;

                if (responseModel.getErrorCode() == 90001) {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "service_error_dialog");
                    builder.setBackable(false).setSpaceable(false);
                    CtripDialogExchangeModel requestFailModel = builder.creat();
                    CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(), requestFailModel, FlightClaimInsuranceFragment.this, null);

                } else {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "service_error_dialog");
                    builder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                    CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), FlightClaimInsuranceFragment.this, null);
                }
            }
        });
        CtripServerManager.getTargetNow(modelBuilder.create(), this, (CtripBaseActivity) getActivity());
    }


    /**
     * The upload-side twin of a MaterialImage, found by matching groupIndex and itemIndex. The
     * submit checks make sure every slot still pending has a picked image before uploading starts.
     */
    class MaterialSlot {
        public int groupIndex;
        public int itemIndex;
        public ImagePicker.ImageInfo pickedImage;
        public String imageUrl;
        public boolean uploaded;
        public boolean pending = true;
    }

    /**
     * -1 in either field means no position has been recorded.
     */
    public class SlotPosition {
        public int groupIndex = -1;
        public int itemIndex = -1;
    }

    /**
     * type 0 is the main document or ID front, 1 is the ID back and 2 is the proxy letter. needed
     * is cleared only in onPositiveBtnClick and set again when an image is picked.
     */
    public class MaterialImage {
        public boolean picked;
        public boolean uploaded;
        public int type;

        public ImagePicker.ImageInfo imageInfo;
        public String url;
        public boolean needed = true;
    }

    /**
     * amount is claimPrice times the number of merged matlst entries for this person, or 0 for an
     * applicant added only to sign.
     */
    public class ClaimPerson {
        public String name;
        public BasicCardTypeEnum cardType = BasicCardTypeEnum.NULL;
        public boolean isApplicant = false;
        public boolean isClaimant = false;
        public int amount = 0;
        public ArrayList<MaterialImage> materials = new ArrayList<>();
    }

    /**
     * Filled from the "authinfo" object and used only to find which passenger is the applicant.
     */
    public class Applicant {
        public String name;
        public BasicCardTypeEnum cardType = BasicCardTypeEnum.NULL;
    }

    /**
     * Maps the numeric card ids from the JSON to enum values; any other id gives NULL. NULL is not
     * IDCard, so such a person gets a single document row.
     */
    private BasicCardTypeEnum toCardType(int typeid) {
        return 1 == typeid ? BasicCardTypeEnum.IDCard
                : 2 == typeid ? BasicCardTypeEnum.Passport
                : 4 == typeid ? BasicCardTypeEnum.JRZ
                : 7 == typeid ? BasicCardTypeEnum.HXZ
                : 8 == typeid ? BasicCardTypeEnum.TBZ

                : 10 == typeid ? BasicCardTypeEnum.GATXZ
                : 11 == typeid ? BasicCardTypeEnum.GJHYZ
                : 20 == typeid ? BasicCardTypeEnum.WGRYJJLZ
                : 21 == typeid ? BasicCardTypeEnum.LXZ
                : 22 == typeid ? BasicCardTypeEnum.TWTXZ
                : 25 == typeid ? BasicCardTypeEnum.HKB
                : 27 == typeid ? BasicCardTypeEnum.CSZM
                : 29 == typeid ? BasicCardTypeEnum.Other
                : BasicCardTypeEnum.NULL;
    }

    /**
     * Labels the single document row. Other and every unmapped type, including NULL, share the
     * same "其他" label.
     */
    private String cardTypeName(BasicCardTypeEnum type) {
        return type == BasicCardTypeEnum.IDCard ? "身份证"
                : type == BasicCardTypeEnum.Passport ? "护照（个人信息页）"
                : type == BasicCardTypeEnum.JRZ ? "军人证"
                : type == BasicCardTypeEnum.HXZ ? "回乡证"
                : type == BasicCardTypeEnum.TBZ ? "台胞证"
                : type == BasicCardTypeEnum.GATXZ ? "港澳通行证"
                : type == BasicCardTypeEnum.GJHYZ ? "国际海员证"
                : type == BasicCardTypeEnum.WGRYJJLZ ? "外国人永久居留证"
                : type == BasicCardTypeEnum.LXZ ? "旅行证"
                : type == BasicCardTypeEnum.TWTXZ ? "台湾通行证"
                : type == BasicCardTypeEnum.HKB ? "户口薄"
                : type == BasicCardTypeEnum.CSZM ? "出身证明"
                : type == BasicCardTypeEnum.Other ? "其他"
                : "其他";
    }
}
