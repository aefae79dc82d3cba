/*
 * Shows a caller-supplied view inside a FlightLayerLayout, with either an inline title bar and
 * close button or the layer's own title. Callers set the content view, title, action code and
 * title style first, because onCreateView reads them once to build the layer and wrap the view
 * made by inflateLayerView. Closing through the close button or closeSelf goes to
 * closeLayerWithCheck on the layer. The layer's callback then tells closeListener, may keep the
 * layer open according to backAble or spaceAble, and dismisses the fragment on close.
 */
package ctrip.android.flight.view.common.widget.layer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ctrip.android.flight.subbundle.interfaces.FlightInterceptTouchEventInterface
import ctrip.android.flight.util.FlightActionLogUtil
import ctrip.base.component.CtripBaseFragment
import ctrip.foundation.util.StringUtil

class FlightLayerFragment : CtripBaseFragment() {

    private var contentView: View? = null
    private var title = ""
    private var actionCode = ""
    private var layerLayout: FlightLayerLayout? = null
    private var originTitleStyle = false
    /**
     * When false, interruptBeforeClose returns true for close source 5, so a close from that
     * source does not go through.
     */
    var backAble = true
    /**
     * Also passed to setPullDownSwitch. When false, interruptBeforeClose returns true for close
     * source 3.
     */
    var spaceAble = true
    var closeListener: LayerCloseListener? = null


    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layer is created before inflateLayerView runs so the inflated view can be handed to
        // it right away. The `!!` throws if the fragment has no activity.
        layerLayout = FlightLayerLayout(activity!!)
        layerLayout?.setPullDownSwitch(true)
        // This passes the opposite of originTitleStyle, the flag that inflateLayerView uses to
        // hide the inline title container.
        layerLayout?.setHideTitle(!originTitleStyle)
        layerLayout?.setTitleStr(title)
        val view = inflateLayerView()
        layerLayout?.setmContentView(view)
        layerLayout?.setActionCode(actionCode)
        layerLayout?.setPullDownSwitch(spaceAble)
        layerLayout?.setCallBack(object : FlightLayerLayout.FlightLayerLayoutCallBack {
            override fun dealSubmit(): Boolean {
                return false
            }

            // returning true keeps the layer open
            override fun interruptBeforeClose(closeFrom: Int): Boolean {

                // The listener hears every close attempt, including ones this method then blocks.
                closeListener?.beforeClose(closeFrom)

                // Example: with spaceAble false and closeFrom 3 this returns true and the layer
                // stays. Any source other than 3 or 5 falls through to false.
                if (closeFrom == 3) {
                    return !spaceAble
                } else if (closeFrom == 5) {
                    return !backAble
                }

                return false
            }

            override fun close() {
                dismissSelf()
            }

        })

        return layerLayout
    }



    /**
     * These setters only store values. onCreateView reads them once, so calls made after the view
     * exists do not change it.
     */
    fun setContentView(view: View) {
        contentView = view
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setActionCode(code: String) {
        this.actionCode = code
    }

    fun setOriginTitleStyle(origin: Boolean) {
        this.originTitleStyle = origin
    }

    private fun inflateLayerView(): View {
        // layer fragment layout
        val view = layoutInflater.inflate(1510146161, null)
        // R.id.layer_content_container
        val innerScrolllayout = view.findViewById<LinearLayout>(1510670803)
        // With no content view set, the container is left empty.
        contentView?.apply {
            //has set content view
            innerScrolllayout.addView(this)
        }

        //title
        // R.id.layer_title_container
        val titleContainer = view.findViewById<View>(1510670799)
        if (originTitleStyle) {
            titleContainer.visibility = View.GONE
        } else {
            titleContainer.visibility = View.VISIBLE
            // R.id.layer_title_tv
            val title = titleContainer.findViewById<TextView>(1510670801)
            title.text = this.title

            // R.id.layer_title_close_btn
            val close = titleContainer.findViewById<ImageView>(1510670800)
            close.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // With actionCode "flt" the logged action is "c_close_flt". With an empty code
                    // it is "c_close_layer".
                    FlightActionLogUtil.logAction("c_close_${if (StringUtil.isNotEmpty(actionCode)) actionCode else "layer"}")
                    // Close source 1 is neither 3 nor 5, so the callback never blocks this close.
                    closeSelf(1)
                }

            })

        }

        // R.id.layer_scrollview
        val scrollView = view.findViewById<FlightLayerInnerScrollView>(1510670802)
        // On touch-down the scroll view reports a view, and that view is handed to layerLayout as
        // its scrollable view.
        scrollView.setInterceptTouchEvent(object : FlightInterceptTouchEventInterface {
            override fun actionDown(view: View?) {
                layerLayout?.setScrollableView(view)
            }


        })



        return view
    }

    @JvmOverloads
    fun closeSelf(closeFrom: Int = 4) {
        layerLayout?.closeLayerWithCheck(closeFrom)
    }

    /**
     * Receives the close source before the callback decides whether to keep the layer open.
     */
    interface LayerCloseListener {
        fun beforeClose(closeFrom: Int)
    }
}
