/*
 * Draws a gauge as two strokes on the same oval. The first is a full grey track and the second is
 * a blue arc covering progress/max of that track. Both start at 135 degrees and sweep clockwise,
 * so the gauge runs from lower left, over the top, to lower right. Setting either property calls
 * invalidate to redraw. onDraw recomputes the oval from the current view size on every pass.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** An arc gauge: a grey track and a coloured arc covering progress out of max. */
class MaterialSeekArc @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Values below 1 are stored as 1, so the division by max in onDraw never divides by zero;
     * setting 0 stores 1.
     */
    var max: Int = 100
        set(value) { field = value.coerceAtLeast(1); invalidate() }

    /**
     * Clamped against max as it is at the time of setting; with max 100, setting 150 stores 100
     * and setting -5 stores 0.
     */
    var progress: Int = 0
        set(value) { field = value.coerceIn(0, max); invalidate() }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 16f; color = Color.LTGRAY
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 16f; color = Color.rgb(0x1E, 0x88, 0xE5)
    }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by the stroke width keeps the 16-pixel stroke, which is centred on the oval's
        // edge, inside the view.
        val inset = arcPaint.strokeWidth
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint)
        // SWEEP_ANGLE is a Float, so the expression is computed in floating point without integer
        // truncation; progress 50 of max 100 gives 270 * 50 / 100 = 135 degrees.
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE * progress / max, false, arcPaint)
    }

    private companion object {
        const val START_ANGLE = 135f
        const val SWEEP_ANGLE = 270f
    }
}
