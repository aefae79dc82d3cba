/*
 * Lets the user choose adult, child and baby counts in a FlightLayerLayout sheet, then pushes the
 * result back to the parent inquire fragment. Starting counts come from the arguments bundle built
 * by newInstance and are loaded into a PassengerAdapter shown in a RecyclerView. Whenever the
 * adapter reports counts, checkTip shows or hides a tip card whose text carries a highlighted
 * total. On submit, the layer's dealSubmit reads the adapter's counts and passes them to
 * parentFrgt when it is one of the two known inquire fragment types. A toast follows when the user
 * picks children with no adult.
 */
package ctrip.android.flight.view.inquire.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.android.flight.util.FlightPassengerTypeSelectRuleUtil
import ctrip.android.flight.view.common.widget.layer.FlightLayerLayout
import ctrip.android.flight.view.inland.fragment.FlightInquireFragmentV2
import ctrip.android.flight.view.inquire2.FlightInquireFragmentV3
import ctrip.base.component.CtripBaseFragment

/**
 * Instances are normally created through newInstance with the counts bundle.
 */
class FlightInquirePassengerTypeSelectFragmentV2 constructor() : CtripBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): FlightInquirePassengerTypeSelectFragmentV2 {
            return FlightInquirePassengerTypeSelectFragmentV2().apply {
                arguments = bundle
            }
        }

        /**
         * These keys are read with Bundle.getInt, so a missing key gives a count of 0.
         */
        const val KEY_ADULT_COUNT = "KEY_ADULT_COUNT"
        const val KEY_CHILD_COUNT = "KEY_CHILD_COUNT"
        const val KEY_BABY_COUNT = "KEY_BABY_COUNT"
    }

    private lateinit var passengerAdapter: PassengerAdapter

    /**
     * The color is parsed once per instance and reused for every tip span.
     */
    private val highlightColor = Color.parseColor("#FF7700")

    /**
     * Only a FlightInquireFragmentV2 or FlightInquireFragmentV3 parent receives the counts on
     * submit. Any other parent, or null, gets nothing.
     */
    var parentFrgt: Fragment? = null

    var parentFrgtRequestCode: Int = 0

    private var maxAdultChildCount = 9

    private var childMaxTimes = 1

    private var babyMaxTimes = 1

    private var maxBabyCount = 4

    private var toastInfo = ""

    private var mOnlyChildInfo = ""

    /**
     * Limits and tip texts are loaded from FlightPassengerTypeSelectRuleUtil each time the
     * fragment is created. mOnlyChildInfo is the toast text used in dealSubmit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        maxAdultChildCount = FlightPassengerTypeSelectRuleUtil.getMaxAdultChildCount()
        childMaxTimes = FlightPassengerTypeSelectRuleUtil.getChildMaxTimes()
        babyMaxTimes = FlightPassengerTypeSelectRuleUtil.getBabyMaxTimes()
        maxBabyCount = FlightPassengerTypeSelectRuleUtil.getMaxBabyCount()
        toastInfo = FlightPassengerTypeSelectRuleUtil.getToastInfo()
        mOnlyChildInfo = FlightPassengerTypeSelectRuleUtil.getOnlyChildTip()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(1510146136, null)
        val layer = view.findViewById<FlightLayerLayout>(1510670703)

        layer.setCallBack(object : FlightLayerLayout.FlightLayerLayoutCallBack {
            // This only logs a cancel action. Returning false never keeps the layer open.
            override fun interruptBeforeClose(closeFrom: Int): Boolean {
                FlightActionLogUtil.logAction("c_flight_cancel")
                return false
            }

            override fun dealSubmit(): Boolean {
                FlightActionLogUtil.logAction("c_flight_commit")
                when (parentFrgt) {
                    is FlightInquireFragmentV2 -> {
                        // The three counts are read in the adapter's scope and unpacked from the
                        // IntArray by position: adult, child, baby.
                        val (adult, child, baby) = passengerAdapter.run {
                            intArrayOf(PassengerType.ADULT.count, PassengerType.CHILD.count, PassengerType.BABY.count)
                        }
                        (parentFrgt as FlightInquireFragmentV2).setPassengerCount(adult, child, baby)
                        // Example: adult 0 and child 2 shows the only-child toast. showToast does
                        // nothing if that text is blank.
                        if (0 == adult && child > 0) {
                            showToast(mOnlyChildInfo)
                        }
                    }
                    is FlightInquireFragmentV3 -> {
                        val (adult, child, baby) = passengerAdapter.run {
                            intArrayOf(PassengerType.ADULT.count, PassengerType.CHILD.count, PassengerType.BABY.count)
                        }
                        (parentFrgt as FlightInquireFragmentV3).setPassengerCount(adult, child, baby)
                        if (0 == adult && child > 0) {
                            showToast(mOnlyChildInfo)
                        }
                    }
                }
                return false
            }

            override fun close() {
                dismissSelf()
            }
        })

        val contentView = layer.getmContentView()
        val cvPassengerTips = contentView.findViewById<CardView>(1510670828)
        val tvTipsTitle = contentView.findViewById<TextView>(1510670829)
        val checkTip: (Int, Int, Int) -> Unit = { adult: Int, child: Int, baby: Int ->
            if (!(adult == 0 || (child == 0 && baby == 0))) {
                val sum = adult + child + baby
                val info = getString(1510539732, "$sum")
                // The highlight moves one character later once the total has two digits. A sum of
                // 3 colors characters 10 to 15 (end exclusive), and a sum of 12 colors 11 to 16.
                val highlightRange = if (sum < 10) {
                    intArrayOf(10, 15)
                } else {
                    intArrayOf(11, 16)
                }
                val (begin, end) = highlightRange
                tvTipsTitle.text = SpannableStringBuilder(info).apply {
                    setSpan(ForegroundColorSpan(highlightColor), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                cvPassengerTips.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the card's space, so the list does not shift as
                // the tip toggles.
                cvPassengerTips.visibility = View.INVISIBLE
            }
        }
        contentView.findViewById<View>(1510670827).run {
            // This cast smart-casts the receiver for the rest of the block. It throws if the view
            // is not a RecyclerView.
            this as RecyclerView
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            // The adapter is given a lambda that forwards reported counts to checkTip, so the tip
            // follows user changes.
            passengerAdapter = PassengerAdapter(context) { adult, child, baby ->
                checkTip(adult, child, baby)
            }
            // Without arguments, the adapter keeps its own starting counts and checkTip is not run
            // here.
            arguments?.run {
                passengerAdapter.also { adapter ->
                    adapter.setAdultCount(getInt(KEY_ADULT_COUNT))
                    adapter.setChildCount(getInt(KEY_CHILD_COUNT))
                    adapter.setBabyCount(getInt(KEY_BABY_COUNT))
                    // checkTip is called directly so the tip matches the starting counts before
                    // the user changes anything.
                    checkTip(adapter.getAdultCount(), adapter.getChildCount(), adapter.getBabyCount())
                }
            }
            setAdapter(passengerAdapter)
        }
        return view
    }

    private fun showToast(tips: String) {
        // The method returns without a toast when the fragment is detached or the text is blank.
        // Otherwise the toast is centered on screen.
        val activity = activity ?: return
        if (tips.isBlank()) {
            return
        }
        Toast.makeText(activity, tips, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }

}
