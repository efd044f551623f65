package com.alsabex.quilt.repo.model.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.cards.ShimmerAnimations
import app.cards.SpinListener
import androidx.core.content.ContextCompat
import pk.com.onic.R

/**
 * A custom layout that draws a background with the main canvas and then a rotating border
 * using a [SweepGradient].
 *
 * বাইরের রঙের গ্রেডিয়েন্টটি একটি 'SweepGradient' ব্যবহার করে আঁকা হয় যা
 * একটি ইন-প্লেস শেডার সংশোধন করে ঘোরানো হয়, যেখানে মূল ব্যাকগ্রাউন্ডটি স্ট্যাটিক থাকে।
 *
 * The outer border gradient is drawn using a [SweepGradient] which is rotated
 * by modifying its shader in place, while the main background remains static.
 */
class ExploreDealContainer constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_STYLE) {

    /**
     * The radius of the border's rounded corners.
     * বর্ডারের গোলাকার কোণের ব্যাসার্ধ।
     */
    private val cornerRadius = 20f

    /**
     * The thickness of the border.
     * বর্ডারের পুরুত্ব।
     */
    private val borderWidth = 2 * resources.displayMetrics.density // 2dp

    /** A [Paint] object for the rotating sweep gradient border. / ঘূর্ণায়মান সুইপ গ্রেডিয়েন্ট বর্ডারের জন্য একটি [Paint] অবজেক্ট। */
    private val sweepPaint = Paint().apply { style = Paint.Style.FILL }

    /** A [Paint] object to create the inner hole for the border. / বর্ডারের জন্য ভিতরের গর্ত তৈরি করতে একটি [Paint] অবজেক্ট। */
    private val fillPaint = Paint().apply { style = Paint.Style.FILL }

    /**
     * Built once, on the first draw, using the center values current at that moment. It is not
     * rebuilt when the size changes later.
     */
    private var sweepShader: SweepGradient? = null


    /**
     * The current rotation angle of the border.
     * বর্ডারের বর্তমান ঘূর্ণনের কোণ।
     */
    @JvmField
    var rotationDegrees = 0f

    /** The X-center of the view. / ভিউটির এক্স-কেন্দ্র। */
    private var centerX = 0f

    /** The Y-center of the view. / ভিউটির ওয়াই-কেন্দ্র। */
    private var centerY = 0f

    /**
     * The color array for the main background gradient.
     * মূল ব্যাকগ্রাউন্ড গ্রেডিয়েন্টের জন্য কালার অ্যারে।
     */
    private val backgroundColors = intArrayOf(
        ContextCompat.getColor(context, R.color.bg_gradient_pink_1),
        ContextCompat.getColor(context, R.color.bg_gradient_pink_2),
        ContextCompat.getColor(context, R.color.bg_gradient_pink_3),
        ContextCompat.getColor(context, R.color.bg_gradient_pink_4)
    )

    /**
     * The stop positions for the background gradient colors.
     * ব্যাকগ্রাউন্ড গ্রেডিয়েন্ট রঙের স্টপ পজিশন।
     */
    private val gradientStops = floatArrayOf(0.14f, 0.35f, 0.65f, 0.85f)

    /** The color array for the rotating border gradient. / ঘূর্ণায়মান বর্ডার গ্রেডিয়েন্টের জন্য কালার অ্যারে। */
    private val borderColors = intArrayOf(
        ContextCompat.getColor(context, R.color.border_gradient_pink_1),
        ContextCompat.getColor(context, R.color.border_gradient_pink_2),
        ContextCompat.getColor(context, R.color.border_gradient_pink_3),
        ContextCompat.getColor(context, R.color.border_gradient_pink_4),

        ContextCompat.getColor(context, R.color.border_gradient_pink_4),
        ContextCompat.getColor(context, R.color.border_gradient_pink_3),
        ContextCompat.getColor(context, R.color.border_gradient_pink_2),
        ContextCompat.getColor(context, R.color.border_gradient_pink_1)
    )

    /** The inner rectangle for the fill. / ভরাট করার জন্য ভিতরের আয়তক্ষেত্র। */
    private val innerRect = RectF()

    /** The outer rectangle for the border. / বর্ডারের জন্য বাইরের আয়তক্ষেত্র। */
    private val outerRect = RectF()

    /** The matrix used to rotate the border shader. / বর্ডার শেডার ঘোরানোর জন্য ম্যাট্রিক্স। */
    private val rotationMatrix = Matrix()

    /** The listener registered with the shared animator while the view is attached. */
    private val spinListener: SpinListener

    /**
     * Creates the listener for updates from the shared border animation.
     * শেয়ার করা বর্ডার অ্যানিমেশনের আপডেটের জন্য লিসেনার তৈরি করে।
     */
    init {
        // Create the listener for the shared shimmer animation; it is registered while attached.
        // শেয়ার করা শিমার অ্যানিমেশনের জন্য লিসেনার তৈরি করুন।
        spinListener = SpinListener(this)
    }


    /**
     * Starts the shared animator when the view is attached to the window, unless it is already running.
     * ভিউটি উইন্ডোতে সংযুক্ত হলে অ্যানিমেটর চালু করে, যদি তা আগে থেকে চালু না থাকে।
     */
    override fun onAttachedToWindow() {
        // A single animator is shared by all instances. It is started only when not already
        // running, so attaching a second container does not restart it for the others.
        super.onAttachedToWindow()
        ShimmerAnimations.shimmerAnimator.removeUpdateListener(spinListener)
        ShimmerAnimations.shimmerAnimator.addUpdateListener(spinListener)
        if (!ShimmerAnimations.shimmerAnimator.isStarted) {
            ShimmerAnimations.shimmerAnimator.start()
        }
    }

    override fun onDetachedFromWindow() {
        ShimmerAnimations.shimmerAnimator.removeUpdateListener(spinListener)
        super.onDetachedFromWindow()
    }

    /**
     * Called when the view's size changes. Sets up shaders and rects.
     * ভিউয়ের আকার পরিবর্তন হলে কল করা হয়। শেডার এবং আয়তক্ষেত্র সেট আপ করে।
     *
     * @param w Width of the view.
     * @param h Height of the view.
     * @param oldw Old width.
     * @param oldh Old height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val width = w.toFloat()
        val height = h.toFloat()
        // Integer division runs before the float conversion, so an odd width drops the half pixel.
        // For example, w = 101 gives 50f, not 50.5f.
        centerX = (w / 2).toFloat()
        centerY = (h / 2).toFloat()

        // The gradient runs diagonally from the top-left to the bottom-right. Before 0.14 and
        // after 0.85 it clamps to the end colors.
        fillPaint.shader = LinearGradient(
            0f, 0f,
            width, height,
            backgroundColors,
            gradientStops,
            Shader.TileMode.CLAMP
        )

        // The outer rectangle covers the full view bounds.
        // বাইরের আয়তক্ষেত্রটি সম্পূর্ণ ভিউ জুড়ে থাকে।
        outerRect.set(0f, 0f, width, height)

        // Define the inner rectangle (the hole 'fill area')
        // ভিতরের আয়তক্ষেত্রটি (গর্তের 'fyll area') সংজ্ঞায়িত করুন
        innerRect.set(
            borderWidth,
            borderWidth,
            width - borderWidth,
            height - borderWidth
        )
    }

    /**
     * Draws the view's content (background and border).
     * ভিউ এর ভিতরের কন্টেন্ট (ব্যাকগ্রাউন্ড এবং বর্ডার) আঁকে।
     *
     * @param canvas The Canvas to draw on.
     */
    override fun onDraw(canvas: Canvas) {
        // The constant cornerRadius of 20f is in raw pixels and is not scaled by density, unlike
        // borderWidth.
        super.onDraw(canvas)

        // Lazy initialization of the shader
        if (sweepShader == null) {
            // Initialize the SweepGradient centered on the view.
            // ভিউ এর কেন্দ্রে SweepGradient শুরু করুন।
            sweepShader = SweepGradient(centerX, centerY, borderColors, null)
        }

        // 1. --- Draw Rotating Border ---
        // Apply a rotation matrix to the existing shader.
        // বিদ্যমান শেডারে একটি ঘূর্ণন ম্যাট্রিক্স প্রয়োগ করুন।
        // Rotate the shader's coordinates around the view's center.
        // ভিউ এর কেন্দ্রের চারপাশে শেডার এর স্থানাঙ্কগুলি ঘোরান।
        rotationMatrix.setRotate(rotationDegrees, centerX, centerY)
        // Setting the matrix in place rotates the same shader object, so no new gradient is
        // allocated on each frame. Rotation is taken in degrees around the view center.
        sweepShader?.setLocalMatrix(rotationMatrix)

        // Set the modified shader on the paint object.
        // পেইন্ট অবজেক্টে সংশোধিত শেডার সেট করুন।
        sweepPaint.shader = sweepShader

        // The outer rounded rectangle covers the whole view.
        // বাইরের গোলাকৃতির আয়তক্ষেত্রটি পুরো ভিউ জুড়ে আঁকা হয়।
        canvas.drawRoundRect(
            outerRect,
            cornerRadius,
            cornerRadius,
            sweepPaint
        )

        // 2. --- Draw Inner Hole (Border Mask) ---
        // The inner hole remains inset by the borderWidth for distinct border thickness.
        // ভিন্ন বর্ডার বেধের জন্য ভিতরের গর্তটি borderWidth দ্বারা insets থাকে।
        canvas.drawRoundRect(
            innerRect,
            cornerRadius,
            cornerRadius,
            fillPaint
        )
    }

    companion object {
        /**
         * This is passed as defStyleAttr, so no default style attribute is applied.
         */
        const val DEFAULT_STYLE = 0
    }
}
