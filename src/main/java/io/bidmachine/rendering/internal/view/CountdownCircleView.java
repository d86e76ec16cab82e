/*
 * Custom view that counts down a set time as a shrinking arc on a filled circle, with the whole
 * seconds left drawn in the middle. setTimeMs or setTimeSec sets the total in a TimeTracker and
 * resets the elapsed time; start then posts an UpdateTask on the UI thread. Every 16 ms the task
 * advances the elapsed time, pushes percent and seconds into setProgress, and reposts itself until
 * the elapsed time reaches the total, when the CompletionListener is told. updateLayout recomputes
 * the geometry and text size on size and appearance changes.
 */
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import io.bidmachine.rendering.internal.AppearanceTarget;
import io.bidmachine.rendering.internal.Colors;
import io.bidmachine.rendering.internal.Logger;
import io.bidmachine.rendering.model.AppearanceParams;
import io.bidmachine.rendering.model.FontStyleType;
import io.bidmachine.rendering.utils.UiUtils;

public class CountdownCircleView extends View implements AppearanceTarget {

    /**
     * outerBounds is the centred square that the fill circle fills; innerBounds is that square
     * inset by half the stroke so the arc stroke stays inside it.
     */
    private final RectF outerBounds = new RectF();
    private final RectF innerBounds = new RectF();
    private final TimeTracker timeTracker = new TimeTracker();

    /**
     * Elapsed percent, from 0 to 100; the arc shows the remainder.
     */
    private float progress = 100;
    private float strokeWidth;
    /**
     * Zero hides the whole drawing in onDraw.
     */
    private int secondsLeft;
    // Sign applied to the sweep angle of the remaining-time arc
    private byte direction = -1;

    private CompletionListener listener;

    Paint fillPaint;
    Paint strokePaint;
    Paint textPaint;

    private float centerX;
    private float centerY;

    /**
     * Task currently scheduled on the UI thread, or null; stop cancels through it.
     */
    private Runnable pendingUpdate;

    /**
     * Fits the largest square into the content area, centres it in the whole view, and derives the
     * centre and text size from it. Example: a 108 x 108 view with no padding and a 3 px stroke
     * gives outer 0..108, inner 1.5..106.5 and a text size of (108 - 6) * 0.7071 * 0.9 ≈ 64.9.
     */
    void updateLayout() {
        int size = Math.min(
                getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()
        );
        float horizontalPadding = (getWidth() - size) / 2f;
        float verticalPadding = (getHeight() - size) / 2f;
        outerBounds.set(horizontalPadding,
                verticalPadding,
                horizontalPadding + size,
                verticalPadding + size);
        centerX = outerBounds.centerX();
        centerY = outerBounds.centerY();

        float strokeOffset = strokeWidth / 2f;
        innerBounds.set(
                outerBounds.left + strokeOffset,
                outerBounds.top + strokeOffset,
                outerBounds.right - strokeOffset,
                outerBounds.bottom - strokeOffset);

        textPaint.setTextSize(calculateTextSize(outerBounds, true));
    }

    float calculateTextSize(RectF bounds, boolean excludeStroke) {
        float width = bounds.width();
        // With excludeStroke set, the stroke is subtracted on both sides before sizing.
        if (excludeStroke) {
            width -= (2f * strokeWidth);
        }
        // Side of the square inscribed in the circle (sqrt(2) / 2), with a 10% margin
        return width * 0.70710677f * 0.9f;
    }

    /**
     * Creates the three paints with the default colours, sets the stroke width to 3 dp and
     * computes an initial layout; the real geometry arrives in onSizeChanged once the view has a
     * size.
     */
    private void init(Context context) {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Colors.BACKGROUND);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Colors.FOREGROUND);
        strokePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Colors.FOREGROUND);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        centerX = UiUtils.dpToPx(context, 54.0f);
        centerY = UiUtils.dpToPx(context, 54.0f);
        strokeWidth = UiUtils.dpToPx(context, 3.0f);
        strokePaint.setStrokeWidth(strokeWidth);

        updateLayout();
    }

    public CountdownCircleView(Context context) {
        super(context);
        init(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn, not even the background circle, before layout or when zero seconds
        // remain.
        if (getWidth() != 0 && getHeight() != 0 && secondsLeft != 0) {
            drawProgress(canvas);
            drawText(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateLayout();
    }

    /**
     * Each null parameter leaves the current value as it is; the layout is then recomputed because
     * the stroke width feeds innerBounds and the text size.
     */
    @Override
    public void applyAppearance(AppearanceParams appearanceParams) {
        FontStyleType fontStyleType = appearanceParams.getFontStyleType();
        if (fontStyleType != null) {
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, fontStyleType.getTypeface()));
        }
        Integer backgroundColor = appearanceParams.getBackgroundColor();
        if (backgroundColor != null) {
            fillPaint.setColor(backgroundColor);
        }
        Integer strokeWidth = appearanceParams.getStrokeWidthPx(getContext());
        if (strokeWidth != null) {
            // Stored in the field as well, so updateLayout insets the arc and shrinks the text by
            // the new width.
            strokePaint.setStrokeWidth(this.strokeWidth = strokeWidth);
        }
        Integer strokeColor = appearanceParams.getStrokeColor();
        if (strokeColor != null) {
            strokePaint.setColor(strokeColor);
        }
        updateLayout();
    }

    /**
     * A percent outside 0..100 is ignored and the previous progress is kept, but secondsLeft is
     * always taken; postInvalidate allows calls from any thread.
     */
    public void setProgress(float percent, int secondsLeft) {
        if (percent >= 0 && percent <= 100) {
            this.progress = percent;
        }
        this.secondsLeft = secondsLeft;
        postInvalidate();
    }

    /**
     * Subtracting half of descent plus ascent centres the glyphs vertically on centerY, since
     * ascent is negative.
     */
    private void drawText(Canvas canvas) {
        canvas.drawText(
                String.valueOf(secondsLeft),
                centerX,
                centerY - (textPaint.descent() + textPaint.ascent()) / 2f,
                textPaint);
    }

    private void drawProgress(Canvas canvas) {
        // The remaining sweep is 360 minus 3.6 degrees per percent; for example, progress 25 gives
        // 270, and a negative direction draws it counter-clockwise from the top so its free end
        // moves clockwise as it shrinks.
        float sweepAngle = direction * (360f - progress * 360f * 0.01f);

        canvas.drawArc(outerBounds, 0, 360, false, fillPaint);
        // The arc starts at 270 degrees, the top of the circle, and is drawn over the full fill
        // circle.
        canvas.drawArc(innerBounds, 270, sweepAngle, false, strokePaint);
    }


    public void setTimeMs(long timeMs) {
        timeTracker.setTotal(timeMs);
    }

    public void setTimeSec(int timeSec) {
        // Multiplies as a long, so large second counts do not overflow int.
        timeTracker.setTotal(timeSec * 1000L);
    }

    public void setClockwise(boolean clockwise) {
        // Clockwise maps to -1; see drawProgress.
        direction = clockwise ? (byte) -1 : (byte) 1;
    }

    public void setListener(CompletionListener listener) {
        this.listener = listener;
    }

    /**
     * Cancels the task and drops the listener, so a later finish notifies nobody until setListener
     * is called again.
     */
    public void reset() {
        stop();
        listener = null;
    }

    /**
     * Cancels any running task first so only one runs at a time; does nothing when the elapsed
     * time already reaches the total, for example when no time was set.
     */
    public void start() {
        stop();
        if (timeTracker.isFinished()) {
            return;
        }
        UiUtils.onUiThread(pendingUpdate = new UpdateTask(), 16L);
    }

    /**
     * Returns at once when nothing is pending; otherwise it cancels the posted task and clears the
     * reference.
     */
    public void stop() {
        Runnable pendingUpdate = this.pendingUpdate;
        if (pendingUpdate == null) {
            return;
        }
        UiUtils.cancelOnUiThread(pendingUpdate);
        this.pendingUpdate = null;
    }

    public interface CompletionListener {

        void onFinished();

    }

    private void notifyFinished() {
        // The listener is read once into a local before the null check.
        CompletionListener listener = this.listener;
        if (listener == null) {
            return;
        }
        listener.onFinished();
    }

    /**
     * One tick: while the view is shown, it computes percent and seconds from the elapsed time
     * before this tick, then adds 16 ms; while hidden, elapsed stays put, so the countdown pauses
     * but keeps polling. Example: total 5000 and elapsed 1200 give 24 percent and ceil(3.8) = 4
     * seconds.
     */
    private class UpdateTask implements Runnable {

        @Override
        public void run() {
            try {
                long total = timeTracker.getTotal();
                long elapsed = timeTracker.getElapsed();
                if (isShown()) {
                    float progress = ((float) elapsed * 100f) / total;
                    int secondsLeft = (int) Math.ceil((total - elapsed) / 1000d);
                    elapsed += 16L;
                    timeTracker.setElapsed(elapsed);
                    setProgress(progress, secondsLeft);
                }
                if (elapsed < total) {
                    // Reposts the same instance, which pendingUpdate still references, so stop can
                    // cancel later ticks.
                    UiUtils.onUiThread(this, 16L);
                } else {
                    notifyFinished();
                }
            } catch (Exception e) {
                // An exception is logged and ends the loop, since no repost follows.
                Logger.log(e);
            }
        }

    }

    /**
     * Holds the total and elapsed milliseconds; setting a total restarts elapsed at 0.
     */
    private static final class TimeTracker {

        private long totalMs = 0;
        private long elapsedMs = 0;

        public long getElapsed() {
            return elapsedMs;
        }

        public long getTotal() {
            return totalMs;
        }

        public void setElapsed(long elapsedMs) {
            this.elapsedMs = elapsedMs;
        }

        public void setTotal(long totalMs) {
            this.totalMs = totalMs;
            setElapsed(0);
        }

        public boolean isFinished() {
            // A total of 0 counts as finished, so start does nothing.
            return elapsedMs >= totalMs;
        }

    }

}
