/*
 * Models the three passenger categories of a flight inquiry counter. Each entry keeps a mutable
 * count plus isSub/isAdd flags that enable its minus and plus buttons. Because enum entries are
 * singletons, these fields act as shared state across the screen. The click handlers change
 * counts, sometimes clamping another entry's count to keep child and infant limits per adult, and
 * then call refresh. The flags are recomputed only when subAndAddChange runs, so they reflect the
 * counts as of that call.
 */
package ctrip.android.flight.view.inquire.fragment

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.DrawableRes
import ctrip.android.flight.R

enum class PassengerType(
    @DrawableRes val drawableRes: Int,
    val title: String,
    val content: String,
    var count: Int,
    var isSub: Boolean = false,
    var isAdd: Boolean = true
) {
    ADULT(
        drawableRes = R.drawable.icon_filight_adult,
        title = "成人",
        content = "12周岁及以上",
        0,
    ) {
        override fun subAndAddChange() {
            val pair = when {
                // With no adults, minus is off and plus depends on children alone.
                count == 0 -> Pair(false, CHILD.count < 9)
                count == 9 -> Pair(true, false)
                else -> Pair(true, count + CHILD.count < 9)
            }
            isSub = pair.first
            isAdd = pair.second
        }

        override fun ImageView.setSubOnClick(refresh: () -> Unit) {
            setOnClickListener {
                count -= 1
                var tips = ""
                // Removing the last adult when at most one child exists forces one child, so at
                // least one passenger remains.
                if (count == 0 && (CHILD.count == 0 || CHILD.count == 1)) {
                    CHILD.count = 1
                } else if (CHILD.count > count * 2 && count != 0) {
                    // Children are capped at twice the adults, e.g. dropping from 3 to 2 adults
                    // with 5 children sets children to 4.
                    CHILD.count = count * 2
                    tips = "每名成人最多可携带2名儿童和1名婴儿"
                }
                // Infants are capped at the adult count. At zero adults, the infant-specific tip
                // overrides any earlier tip.
                if (BABY.count > count){
                    BABY.count = count
                    tips = "每名成人最多可携带2名儿童和1名婴儿"
                    if (count == 0) tips = "婴儿不能单独购票，请添加成人"
                }
                // A toast appears only when some limit was applied.
                if (tips.isNotBlank()) {
                    showToast(context, tips)
                }
                refresh()
            }
        }

        override fun ImageView.setAddOnClick(refresh: () -> Unit) {
            setOnClickListener {
                count += 1
                // Going from 0 to 1 adult clamps children to 2, e.g. 5 children become 2.
                if (count == 1 && CHILD.count > count * 2) {
                    CHILD.count = count * 2
                    showToast(context, "每名成人最多可携带2名儿童和1名婴儿")
                }
                refresh()
            }
        }
    },
    CHILD(
        drawableRes = R.drawable.icon_filight_child,
        title = "儿童",
        content = "2-12周岁（不含）",
        0,

    ) {
        override fun subAndAddChange() {
            isSub = count != 0
            // Without adults, children alone may reach 9. With adults, children stay below twice
            // the adults and the combined total stays below 9, e.g. 2 adults and 3 children gives
            // 3<4 and 5<9, so plus stays on.
            isAdd = if (isSub) {
                if (ADULT.count == 0) count < 9
                else {
                    count < ADULT.count * 2 && count + ADULT.count < 9
                }
            } else ADULT.count != 9
        }

        override fun ImageView.setSubOnClick(refresh: () -> Unit) {
            setOnClickListener {
                count -= 1
                // Removing the last child with no adults restores one adult, so the two counts are
                // never both zero.
                if (count == 0 && ADULT.count == 0) {
                    ADULT.count = 1
                }
                refresh()
            }
        }

    },
    BABY(
        drawableRes = R.drawable.icon_filight_baby,
        title = "婴儿(无座)",
        content = "14天-2周岁（不含）",
        0,
    ) {
        override fun subAndAddChange() {
            isSub = count != 0
            isAdd = if (isSub) {
                // Infants cannot exceed the adults or go past 4, e.g. 3 adults and 3 infants
                // disables plus.
                if (count >= ADULT.count || count >= 4) false
                else true
            } else ADULT.count != 0
        }

        override fun ImageView.setSubOnClick(refresh: () -> Unit) {
            setOnClickListener {
                count--
                refresh()
            }
        }
    };

    /**
     * Default increment with no cross-entry checks. CHILD and BABY use it; ADULT overrides it.
     */
    open fun ImageView.setAddOnClick(refresh: () -> Unit) {
        setOnClickListener {
            count += 1
            refresh()
        }
    }

    protected fun showToast(context: Context, msg: String) {
        val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    abstract fun ImageView.setSubOnClick(refresh: () -> Unit)

    abstract fun subAndAddChange()

}
