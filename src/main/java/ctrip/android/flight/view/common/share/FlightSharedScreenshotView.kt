/*
 * Builds a vertical share card from optional screenshot data: a screenshot image, two text lines,
 * a QR code with a logo in its center, and a divider drawn with arc-shaped ends and a dashed line.
 * All setup happens in the constructor: it inflates the layout into this view, styles the divider,
 * encodes the QR URL with ZXing, scales the result, and loads the screenshot from a file URI.
 * Later, toBitmap renders the finished card to a Bitmap. It tries the drawing cache first, then
 * forces a measure and layout and retries the cache, and finally draws onto a Canvas. The
 * screenshot image view is kept as a field because toBitmap refuses to render until it has a
 * drawable.
 */
package ctrip.android.flight.view.common.share

import ctrip.android.flight.R

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import ctrip.foundation.util.DeviceUtil

import java.util.EnumMap

// 截屏分享视图
class FlightSharedScreenshotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    screenshotData: FlightScreenshotData? = null
) : LinearLayout(context, attrs) {
    /**
     * Padding in pixels, applied to all four sides in init.
     */
    private val padding = DeviceUtil.getPixelFromDip(20f)

    /**
     * Replaces the straight left edge with a half-circle arc whose bounding oval spans 0..length
     * across and -center..center deep, where center is half the edge length. For a 40px edge,
     * center is 20, so the oval is a 40px circle.
     */
    class LeftArcEdge : EdgeTreatment() {
        override fun getEdgePath(
            length: Float,
            center: Float,
            interpolation: Float,
            shapePath: ShapePath
        ) {
            // 沿边绘制一段180度的弧线
            shapePath.addArc(
                0f,
                -center,
                length,
                center,
                180f,
                -180f
            )
        }
    }

    /**
     * Stacks two layers in a LayerDrawable. Layer 0 is the colored shape with arc edges and fills
     * the whole bounds. Layer 1 is the dashed-line drawable, inset by 30dp on the left and right.
     */
    private fun createDividerBackground(context: Context): Drawable {
        // 1. 创建 ShapeDrawable
        val shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setLeftEdge(LeftArcEdge())
            .setRightEdge(RightArcEdge())
            .build()
        val bgDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        bgDrawable.apply {
            fillColor = ContextCompat.getColorStateList(context, R.color._7286D3)
            paintStyle = Paint.Style.FILL
            // 初始化 elevation overlay
            initializeElevationOverlay(context)
        }

        // 获取虚线 Drawable
        val dashedDrawable = ContextCompat.getDrawable(context, R.drawable.f_ic_share_screenshot_bottom_line)

        // 使用 LayerDrawable 叠加 ShapeDrawable 和 DashedDrawable
        val layerDrawable = LayerDrawable(arrayOf(bgDrawable, dashedDrawable))
        val inset = DeviceUtil.getPixelFromDip(30f)
        // Index 1 is the dashed layer, so only the dashes are inset and the colored shape still
        // spans the full width.
        layerDrawable.setLayerInsetLeft(1, inset)
        layerDrawable.setLayerInsetRight(1, inset)
        return layerDrawable
    }

    /**
     * Uses the same path code as LeftArcEdge; the shape drawable places each edge path in that
     * edge's own orientation, so this code serves the right side.
     */
    class RightArcEdge : EdgeTreatment() {
        override fun getEdgePath(
            length: Float,
            center: Float,
            interpolation: Float,
            shapePath: ShapePath
        ) {
            // 沿边绘制一段180度的弧线
            shapePath.addArc(
                0f,
                -center,
                length,
                center,
                180f,
                -180f
            )
        }
    }

    /**
     * Assigned during init and read by toBitmap to check whether the screenshot has loaded.
     */
    private val screenshotImageView: ImageView

    init {
        orientation = LinearLayout.VERTICAL
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.f_bg_share_screenshot_ground)

        // Passing this as the root attaches the inflated children to this layout, and the returned
        // view is this layout itself.
        val view = LayoutInflater.from(context).inflate(R.layout.f_share_screenshot, this)

        val dashedLineLayout = view.findViewById<View>(R.id.view_divider)
        dashedLineLayout.background = createDividerBackground(context)

        // 二维码
        val qrcodeImageView = view.findViewById<ImageView>(R.id.qr_code_img)
        // The QR code is set only when both the data and its URL are non-null; otherwise the image
        // view keeps whatever the layout gives it.
        if (screenshotData != null) {
            val screenshotQRCodeURL = screenshotData.screenshotQRCodeURL
            if (screenshotQRCodeURL != null) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.f_ic_share_screenshot_icon)
                // Only a BitmapDrawable yields a logo; any other drawable type leaves logoBitmap
                // null, and the code is drawn without a center image.
                val logoBitmap = (drawable as? BitmapDrawable)?.bitmap
                val qrImage = generateQrCode(screenshotQRCodeURL, logoBitmap)
                if (qrImage != null) {
                    // Scales the fixed 150px code to 105dp. At density 3 this is 315px, so the
                    // bitmap is upscaled with filtering.
                    val size = DeviceUtil.getPixelFromDip(105f)
                    val bitmapQrImage = Bitmap.createScaledBitmap(qrImage, size, size, true)
                    qrcodeImageView.setImageBitmap(bitmapQrImage)
                }
            }
        }

        val content1TextView = view.findViewById<TextView>(R.id.content_1)
        // With no data, the text is set to null, so the view shows nothing.
        content1TextView.text = screenshotData?.content1

        val content2TextView = view.findViewById<TextView>(R.id.content_2)
        content2TextView.text = screenshotData?.content2

        screenshotImageView = view.findViewById<ImageView>(R.id.iv_screenshot)
        if (screenshotData != null) {
            val imgFilePath = screenshotData.screenshotImage?.let {
                if (it.startsWith("file://")) {
                    it
                } else "file://${it}"
            }
            if (imgFilePath != null) {
                screenshotImageView.setImageURI(Uri.parse(imgFilePath))
            }
        }
    }

    /**
     * Returns null for null or empty content and for any exception during encoding or overlay.
     * Error correction level H lets the code still scan after the logo covers its center.
     */
    private fun generateQrCode(content: String?, logoBitmap: Bitmap?): Bitmap? {
        try {
            if (content == null || content == "") {
                return null
            }

            val size = 150
            // 1. 初始化 ZXing 的编码工具
            val multiFormatWriter = QRCodeWriter()
            // 配置二维码参数：字符集、纠错级别、空白边距
            val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            // 字符集为 UTF-8
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            // 纠错级别为 H（最高）
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            // 空白边距为 0
            hints[EncodeHintType.MARGIN] = 0

            // 2. 生成二维码的位矩阵（BitMatrix）
            val bitMatrix = multiFormatWriter.encode(
                content,
                BarcodeFormat.QR_CODE,
                size,
                size,
                hints
            )

            // 3. 将位矩阵转换为 Bitmap
            // 使用 ARGB_8888 格式
            val pixels = IntArray(size * size)
            // Fills the pixels row by row; pixel (x=3, y=2) lands at index 2*150+3 = 303.
            for (y in 0 until size) {
                for (x in 0 until size) {
                    pixels[y * size + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            // The stride equals the width because the pixel array holds rows with no gaps between
            // them.
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size)

            // 4. 叠加 Logo 图片（如果提供）
            return if (logoBitmap != null) {
                overlayCenterImage(bitmap, logoBitmap)
            } else {
                bitmap
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 辅助函数：在第一张位图（qrCodeBitmap）的中心叠加第二张位图（overlayBitmap）
     * 注意：叠加图会遮住二维码中心，需要确保 overlayBitmap 足够小并且二维码纠错级别足够高（最好是 H）。
     */
    private fun overlayCenterImage(qrCodeBitmap: Bitmap?, overlayBitmap: Bitmap?): Bitmap? {
        // Returns a new bitmap with the overlay drawn on top. It returns null if the QR bitmap is
        // null, has a zero size, or drawing fails. It returns the QR bitmap unchanged if the
        // overlay is null or has a zero size.
        if (qrCodeBitmap == null) {
            return null
        }

        if (overlayBitmap == null) {
            return qrCodeBitmap
        }

        val qrCodeWidth = qrCodeBitmap.width
        val qrCodeHeight = qrCodeBitmap.height
        val overlayWidth = overlayBitmap.width
        val overlayHeight = overlayBitmap.height

        if (qrCodeWidth == 0 || qrCodeHeight == 0) {
            return null
        }
        if (overlayWidth == 0 || overlayHeight == 0) {
            return qrCodeBitmap
        }

        // 创建一个新的 Bitmap 来绘制最终结果
        var finalBitmap: Bitmap? = Bitmap.createBitmap(qrCodeWidth, qrCodeHeight, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(finalBitmap!!)

            // 绘制原始二维码
            canvas.drawBitmap(qrCodeBitmap, 0f, 0f, null)

            // 计算叠加图片的中心位置（让叠加图片的中心与二维码中心重合）
            val logoSize = qrCodeWidth / 4

            // The logo is scaled to a quarter of the QR width; for 150px, integer division gives
            // 37.
            val resizedLogoBitmap = Bitmap.createScaledBitmap(overlayBitmap, logoSize, logoSize, true)
            // 计算 Logo 在二维码上绘制的矩形区域
            val leftOffset = (qrCodeWidth - logoSize) / 2
            // For a 150px code, the offsets are (150-37)/2 = 56 and the far corner is (150+37)/2 =
            // 93, giving a 37px square centered in the code. The bottom reuses the width-based
            // value, so the box is centered vertically only for a square QR bitmap, which
            // generateQrCode always produces.
            val topOffset = (qrCodeHeight - logoSize) / 2
            val rightBottom = (qrCodeWidth + logoSize) / 2

            // 绘制缩放后的 Logo 位图
            canvas.drawBitmap(
                resizedLogoBitmap,
                null,
                Rect(
                    leftOffset,
                    topOffset,
                    rightBottom,
                    rightBottom
                ),
                null
            )

            // 保存和恢复状态
            canvas.save()
            canvas.restore()
        } catch (e: Exception) {
            // A failed draw returns null; generateQrCode then returns null, and init leaves the QR
            // image unset.
            finalBitmap = null
            e.printStackTrace()
        }
        return finalBitmap
    }

    /**
     * Returns null if the screenshot has no drawable yet or if any step throws. Each successful
     * path restores the caller's caching flags before returning.
     */
    fun toBitmap(): Bitmap? {
        try {
            if (screenshotImageView.drawable == null) {
                return null
            }

            // 方案1：DrawingCache方式
            val drawingCacheEnabled = isDrawingCacheEnabled()
            // Saves both caching flags so they can be restored after the capture.
            val willNotCacheDrawing = willNotCacheDrawing()

            setDrawingCacheEnabled(true)
            setWillNotCacheDrawing(false)

            val drawingCache = getDrawingCache()
            if (drawingCache != null && !drawingCache.isRecycled) {
                // The cache bitmap belongs to the view and can be rebuilt or recycled, so a copy
                // is returned instead.
                val bitmap = Bitmap.createBitmap(drawingCache)
                setWillNotCacheDrawing(willNotCacheDrawing)
                setDrawingCacheEnabled(drawingCacheEnabled)
                return bitmap
            }

            // 级联方案：当DrawingCache失败时，使用测量布局后重试DrawingCache，再失败则走Canvas API（备用方案）
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                DeviceUtil.getScreenWidth() + DeviceUtil.getPixelFromDip(70f), View.MeasureSpec.EXACTLY
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            measure(widthSpec, heightSpec)
            // Lays the view out at the origin with its measured size, so the cache and the canvas
            // have real bounds.
            layout(0, 0, getMeasuredWidth(), getMeasuredHeight())

            buildDrawingCache()
            val retryCache = getDrawingCache()
            if (retryCache != null && !retryCache.isRecycled) {
                val bitmap = Bitmap.createBitmap(retryCache)
                setWillNotCacheDrawing(willNotCacheDrawing)
                setDrawingCacheEnabled(drawingCacheEnabled)
                return bitmap
            }
            // Last resort: draws the view directly into a bitmap of its measured size.
            val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            draw(canvas)
            setWillNotCacheDrawing(willNotCacheDrawing)
            setDrawingCacheEnabled(drawingCacheEnabled)
            return bitmap
        } catch (e: Exception) {
            return null
        }
    }
}
