/*
 * A compound view on the flight inquiry page that shows the cabin class and the passenger choices.
 * It switches between child and baby toggle icons for inland routes and a total passenger count
 * for global routes. Each constructor inflates the layout and binds click listeners. initObserver
 * must then be called with the owning Fragment before any click, because it sets the lateinit view
 * model and fragment that the listeners use. LiveData from InquireMainViewModel drives the texts
 * and selections. City and trip LiveData re-read the shared inquiry cache from ChannelRegistry to
 * choose the inland or global layout.
 */
package ctrip.android.flight.view.inquire2.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import ctrip.android.flight.R
import ctrip.android.flight.bean.inland.FlightInquireCacheBean
import ctrip.android.flight.business.enumclass.TripTypeEnum
import ctrip.android.flight.component.hybrid.rn.container.FlightRNFloatLayerActivity
import ctrip.android.flight.constants.FlightActionCodeConstant
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightThemeUtil
import ctrip.android.flight.util.FlightUrls
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView
import ctrip.android.flight.view.inquire.fragment.FlightInquirePassengerTypeSelectFragmentV2
import ctrip.android.flight.view.inquire2.model.ClassSelectHelper
import ctrip.android.flight.view.inquire2.model.FlightInquireParams
import ctrip.android.flight.view.inquire2.viewmodel.CityDateViewModel
import ctrip.android.flight.view.inquire2.viewmodel.ChannelRegistry
import ctrip.android.flight.view.inquire2.viewmodel.FirstTripViewModel
import ctrip.android.flight.view.inquire2.viewmodel.InquireMainViewModel
import ctrip.android.flight.view.inquire2.viewmodel.MultiTripViewModel
import ctrip.foundation.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FlightClassAndPassengerView : ConstraintLayout {
    //仓位等级
    private val classText: TextView

    //儿童票
    private val childPassengerIcon: ImageView

    //婴儿票
    private val babyPassengerIcon: ImageView

    //乘客人数
    private val globalPassengerCountText: TextView
    /**
     * One text view serves two notices: the child and baby booking note or the multi-trip note. It
     * is hidden when neither applies.
     */
    private val childBabyInfoText: TextView

    /**
     * Assigned only in initObserver. A click handled before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inquireMainViewModel: InquireMainViewModel
    private lateinit var inquireFragment: Fragment

    /**
     * All three constructors have the same body, so a change to the layout or view ids must be
     * made in each of them. Listeners bound here touch the lateinit fields only when clicked.
     */
    constructor(context: Context) : super(context) {
        val views: View = LayoutInflater.from(context).inflate(R.layout.flt_inquire_v2_city_date_pass_layout, this)
        classText = views.findViewById(R.id.tv_class)
        childPassengerIcon = views.findViewById(R.id.iv_child_passenger_count)
        babyPassengerIcon = views.findViewById(R.id.iv_baby_passenger_count)
        globalPassengerCountText = views.findViewById(R.id.tv_global_passenger_count)
        childBabyInfoText = views.findViewById(R.id.tv_child_baby_info)
        bindClickListeners() // 绑定事件
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val views: View = LayoutInflater.from(context).inflate(R.layout.flt_inquire_v2_city_date_pass_layout, this)
        classText = views.findViewById(R.id.tv_class)
        childPassengerIcon = views.findViewById(R.id.iv_child_passenger_count)
        babyPassengerIcon = views.findViewById(R.id.iv_baby_passenger_count)
        globalPassengerCountText = views.findViewById(R.id.tv_global_passenger_count)
        childBabyInfoText = views.findViewById(R.id.tv_child_baby_info)
        bindClickListeners() // 绑定事件
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        val views: View = LayoutInflater.from(context).inflate(R.layout.flt_inquire_v2_city_date_pass_layout, this)
        classText = views.findViewById(R.id.tv_class)
        childPassengerIcon = views.findViewById(R.id.iv_child_passenger_count)
        babyPassengerIcon = views.findViewById(R.id.iv_baby_passenger_count)
        globalPassengerCountText = views.findViewById(R.id.tv_global_passenger_count)
        childBabyInfoText = views.findViewById(R.id.tv_child_baby_info)
        bindClickListeners() // 绑定事件
    }

    fun initObserver(owner: Fragment) {
        this.inquireFragment = owner
        // The provider is scoped to the fragment, so other code scoped to the same fragment gets
        // this same view model instance. The local shadows the field, which is assigned only after
        // every observer is registered.
        val inquireMainViewModel: InquireMainViewModel = ViewModelProvider(owner)[InquireMainViewModel::class.java]
        inquireMainViewModel.classNameLiveData().observe(owner) { s ->
            classText.text = s
        }
        inquireMainViewModel.childSelectedLiveData().observe(owner) { selected ->
            childPassengerIcon.isSelected = selected
            refreshChildBabyInfo()
        }
        inquireMainViewModel.babySelectedLiveData().observe(owner) { selected ->
            babyPassengerIcon.isSelected = selected
            refreshChildBabyInfo()
        }
        // The list must hold at least three entries, in the order adult, child, baby. For example,
        // [2, 1, 0] becomes "2成人 1儿童 0婴儿". A shorter list throws IndexOutOfBoundsException.
        inquireMainViewModel.passengerCountLiveData().observe(owner) { integers ->
            val passengerCount = integers[0].toString() + "成人" + " " +
                    integers[1].toString() + "儿童" + " " +
                    integers[2].toString() + "婴儿"
            globalPassengerCountText.text = passengerCount
        }
        this.inquireMainViewModel = inquireMainViewModel

        // The emitted value is ignored. Any change re-reads the cache and recomputes the inland or
        // global layout, so one observer instance serves seven LiveData sources.
        val isInlandObserver = Observer<Any> {
            changeInlandGlobalView(FlightInquireParams.isInland(ChannelRegistry.getDiInquireCache()))
        }
        ViewModelProvider(owner)[FirstTripViewModel::class.java].apply {
            departCityLiveData().observe(owner, isInlandObserver)
            arriveCityLiveData().observe(owner, isInlandObserver)
            tripTypeLiveData().observe(owner, isInlandObserver)
        }
        ViewModelProvider(owner)[MultiTripViewModel::class.java].apply {
            tripListLiveData().observe(owner, isInlandObserver)
            departCityLiveData().observe(owner, isInlandObserver)
            arriveCityLiveData().observe(owner, isInlandObserver)
            segmentCountLiveData().observe(owner, isInlandObserver)
        }
        // This view model is scoped to the activity rather than the fragment. The !! throws if the
        // fragment is not attached when initObserver runs.
        ViewModelProvider(owner.activity!!)[CityDateViewModel::class.java].themeConfigLiveData().observe(owner, Observer {
            try {
                // A style id with no match is skipped by ?.also. Any exception from rendering is
                // logged and not rethrown, so a bad theme leaves the default icons in place.
                it.getViewStyleById("busBtnChildren1")?.also { viewStyle ->
                    FlightThemeUtil.renderViewStyle(viewStyle, it, childPassengerIcon, null, null)
                }
                it.getViewStyleById("busBtnBaby1")?.also { viewStyle ->
                    FlightThemeUtil.renderViewStyle(viewStyle, it, babyPassengerIcon, null, null)
                }
            } catch (e: Exception) {
                LogUtil.e(e.message)
            }
        })
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        classText.setOnClickListener {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_flight_space)
            // The coroutine runs on the main thread, immediately when already there, and is
            // cancelled with the fragment's lifecycle. The main search type is set before the
            // class picker is shown with the current grade and options.
            inquireFragment.lifecycleScope.launch(Dispatchers.Main.immediate) {
                ChannelRegistry.setMainType(FlightHomeBottomGuideView.MainSearchType.CARTRIDGE)
                ClassSelectHelper.showClassSelect(inquireFragment, inquireMainViewModel.selectedClassGrade(), inquireMainViewModel.classGradeOptions())
            }
        }
        childPassengerIcon.setOnClickListener {
            inquireMainViewModel.toggleChildSelected()
        }
        babyPassengerIcon.setOnClickListener {
            inquireMainViewModel.toggleBabySelected()
        }
        globalPassengerCountText.setOnClickListener {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_passenger_type)
            openPassengerTypeSelect()
        }
        childBabyInfoText.setOnClickListener {
            // The child and baby note opens when baby is selected, or when child is selected on an
            // inland route, and the tip flag is then cleared. In every other case, including child
            // selected on a global route, the multi-trip info layer opens.
            if (babyPassengerIcon.isSelected || (childPassengerIcon.isSelected && FlightInquireParams.isInland(ChannelRegistry.getDiInquireCache()))) {
                FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_childbaby_info)
                openChildBabyInfo(context)
                inquireMainViewModel.updateChildBabyTip(false)
            } else {
                FlightActionLogUtil.logAction("c_multi_trip_info")
                val intent = Intent(context, FlightRNFloatLayerActivity::class.java)
                val url = FlightUrls.getMultiTripInfoLayerUrl()
                intent.putExtra("CRN_URL", url)
                context.startActivity(intent)
            }
        }
    }

    //打开儿童婴儿票说明
    private fun openChildBabyInfo(context: Context) {
        val bean: FlightInquireCacheBean = ChannelRegistry.getDiInquireCache()
        var type = "child"
        // The type stays "child" unless the route is inland, child tickets are unsupported and
        // baby tickets are supported. For example, inland with child false and baby true gives
        // "baby", while inland with both true gives "child".
        if (FlightInquireParams.isInland(bean) && !bean.supportInlandChildTicketType && bean.supportInlandBabyTicketType) {
            type = "baby"
        }
        // The same float layer activity as the multi-trip info is used; only the URL passed under
        // CRN_URL differs.
        val url = FlightUrls.getChildBabyDescriptionUrl(FlightInquireParams.isInland(bean), type)
        val intent = Intent(context, FlightRNFloatLayerActivity::class.java)
        intent.putExtra("CRN_URL", url)
        context.startActivity(intent)
    }

    /**
     * 切换国内与国际的乘客选择视图
     *
     * @param isInland true 国内 false 国际
     */
    fun changeInlandGlobalView(isInland: Boolean) {
        // first is the visibility of the child and baby icons, and second is the visibility of the
        // total count text. Inland gives (VISIBLE, GONE) and global gives (GONE, VISIBLE).
        val pairResult: Pair<Int, Int> = if (isInland) {
            Pair(View.VISIBLE, View.GONE)
        } else {
            Pair(View.GONE, View.VISIBLE)
        }
        val childBabyViewVisibility = pairResult.first
        val globalPassengerViewVisibility = pairResult.second
        //儿童和婴儿按钮显示隐藏
        childPassengerIcon.visibility = childBabyViewVisibility
        babyPassengerIcon.visibility = childBabyViewVisibility
        // On inland routes a child or baby selection takes priority over the multi-trip note. On
        // global routes the selection state is ignored and only a multi-trip trip shows the note.
        childBabyInfoText.visibility = if (isInland) {
            when {
                babyPassengerIcon.isSelected || childPassengerIcon.isSelected -> {
                    childBabyInfoText.text = "儿童婴儿预订说明"
                    View.VISIBLE
                }
                ChannelRegistry.getDiInquireCache().tripType == TripTypeEnum.MT -> {
                    childBabyInfoText.text = "多程预订说明"
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }
        } else {
            if (ChannelRegistry.getDiInquireCache().tripType == TripTypeEnum.MT) {
                childBabyInfoText.text = "多程预订说明"
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        //总乘客显示隐藏
        globalPassengerCountText.visibility = globalPassengerViewVisibility
    }

    /**
     * Runs on every change to the child or baby selection. It applies the inland priority,
     * selection before multi-trip, without checking whether the route is inland.
     */
    private fun refreshChildBabyInfo() {
        val isMultiTrip = ChannelRegistry.getDiInquireCache().tripType == TripTypeEnum.MT
        val showChildBaby = babyPassengerIcon.isSelected || childPassengerIcon.isSelected
        childBabyInfoText.run {
            visibility = when {
                showChildBaby -> {
                    text = "儿童婴儿预订说明"
                    View.VISIBLE
                }
                isMultiTrip -> {
                    text = "多程预订说明"
                    View.VISIBLE
                }
                else -> View.GONE
            }
        }
    }

    //乘客类型选择
    private fun openPassengerTypeSelect() {
        // The current adult, child and baby counts are copied from the cache so that the picker
        // starts from the existing values.
        val bundle = Bundle()
        bundle.putInt("KEY_ADULT_COUNT", ChannelRegistry.getDiInquireCache().adultTicketsCount)
        bundle.putInt("KEY_CHILD_COUNT", ChannelRegistry.getDiInquireCache().childTicketsCount)
        bundle.putInt("KEY_BABY_COUNT", ChannelRegistry.getDiInquireCache().babyTicketsCount)

        val fragment: FlightInquirePassengerTypeSelectFragmentV2 = FlightInquirePassengerTypeSelectFragmentV2.newInstance(bundle)
        // The inquiry fragment is set as the parent with request code 0 before the picker is shown
        // through its fragment manager under the fragment's tagName.
        fragment.parentFrgt = inquireFragment
        fragment.parentFrgtRequestCode = 0
        CtripFragmentExchangeController.initFragment(inquireFragment.fragmentManager, fragment, fragment.tagName)
    }
}
