/*
 * Shows one "explore the world" city item made of a foreground image, a background image, a title
 * and a selection-status view. The constructor inflates the item layout into this view and looks
 * up the four children. After that, renderExploreWorldView can be called at any time to load both
 * images and set the title. The status view and title view are public so callers can change them
 * directly.
 */
package ctrip.android.flight.view.inquire.widget.citylist

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ctrip.android.flight.R
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions

class ExploreWorldView : ConstraintLayout {

    private val bgExploreWorldImage: ImageView
    val bgExploreWorldSelectStatus: View
    private val ivExploreWorld: ImageView
    val tvExploreWorld: TextView

    /**
     * Only this two-argument constructor exists, so the view is built from XML or with an
     * attribute set. Inflating with this as root attaches the layout's children to this view, so
     * the lookups find them.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        val inflate = inflater.inflate(R.layout.explore_the_world_city_item_layout, this)
        bgExploreWorldImage = inflate.findViewById(R.id.bg_explore_world_image)
        bgExploreWorldSelectStatus = inflate.findViewById(R.id.bg_explore_world_select_status)
        ivExploreWorld = inflate.findViewById(R.id.iv_explore_world)
        tvExploreWorld = inflate.findViewById(R.id.tv_explore_world)
    }

    /**
     * 刷新“探索世界”UI
     *
     * @param imageUrl 前景图url
     * @param bgImageUrl 背景图url
     * @param text 标题
     */
    fun renderExploreWorldView(imageUrl: String?, bgImageUrl: String?, text: String?) {
        // Both images share one set of options that caches in memory and on disk and decodes at
        // four bytes per pixel.
        var options : DisplayImageOptions = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .setBitmapConfig(Bitmap.Config.ARGB_8888)
            .build()
        // No load listener is passed, so load failures are not reported here and the image view
        // keeps whatever the loader shows.
        CtripImageLoader.getInstance().loadBitmap(imageUrl, ivExploreWorld,options,null)
        CtripImageLoader.getInstance().loadBitmap( bgImageUrl, bgExploreWorldImage,options,null)
        // A null text clears the title.
        tvExploreWorld.text = text
    }
}
