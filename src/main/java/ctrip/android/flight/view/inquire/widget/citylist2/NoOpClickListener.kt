/*
 * An OnClickListener that does nothing, used to make a view's clicks have no effect.
 */
package ctrip.android.flight.view.inquire.widget.citylist2

import android.view.View

/**
 * 空点击监听器（用于禁用"国际"Tab 的点击）
 */
internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // 不执行任何操作
    }
}
