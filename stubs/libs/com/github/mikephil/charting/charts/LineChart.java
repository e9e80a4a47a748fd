// Stand-in for com.github.mikephil.charting.charts.LineChart of MPAndroidChart (not served). It draws
// its lines plainly: the axis lines, limit lines (with their labels) and grid lines it is told to, the x-axis labels from
// the axis formatter at whole steps, each line (straight or cubic) with its circles, and the point
// labels from the line's formatter. It takes no touches, so there is no zoom, drag or highlight.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {
    private LineData mData;
    /**
     * The description and legend are kept but never drawn in this stub. The library draws both
     * when they are enabled, as they are by default.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    /** Bounds are worked out on every draw, so a redraw is all a data change needs. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Resets the zoom; this chart never zooms. */
    public void fitScreen() {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    private float dp(float v) {
        return v * mDensity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTypeface(null);
        if (mData == null || mData.getDataSets().isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (Entry e : ((LineDataSet) set).getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) return;
        if (mXAxis.isAxisMinCustom()) xMin = mXAxis.getAxisMinimum();
        // The y range ends at the data's own extremes here. The library adds ten percent of space
        // above and below by default.
        if (mAxisLeft.isAxisMinCustom()) yMin = mAxisLeft.getAxisMinimum();
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) yMax = yMin + 1;
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        RectF area = new RectF(getPaddingLeft() + dp(16), getPaddingTop() + dp(16),
                getWidth() - getPaddingRight() - dp(16), getHeight() - getPaddingBottom() - dp(xLabels ? 24 : 8));
        final float fxMin = xMin, fxSpan = xMax - xMin, fyMin = yMin, fySpan = yMax - yMin;
        Mapper map = new Mapper() {
            public float x(float v) { return area.left + (v - fxMin) / fxSpan * area.width(); }
            public float y(float v) { return area.bottom - (v - fyMin) / fySpan * area.height(); }
        };

        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(Color.LTGRAY);
            mPaint.setStrokeWidth(dp(1));
            for (float x = (float) Math.ceil(xMin); x <= xMax; x++) canvas.drawLine(map.x(x), area.top, map.x(x), area.bottom, mPaint);
        }
        if (mAxisLeft.isDrawGridLinesEnabled()) {
            mPaint.setColor(Color.LTGRAY);
            mPaint.setStrokeWidth(dp(1));
            for (int i = 0; i <= 4; i++) canvas.drawLine(area.left, area.top + area.height() * i / 4, area.right, area.top + area.height() * i / 4, mPaint);
        }
        // Limit lines are drawn before the data here, so the lines and circles cover them. The
        // library draws them over the data by default.
        for (LimitLine l : mXAxis.getLimitLines()) {
            mPaint.setColor(l.getLineColor());
            mPaint.setStrokeWidth(dp(l.getLineWidth()));
            canvas.drawLine(map.x(l.getLimit()), area.top, map.x(l.getLimit()), area.bottom, mPaint);
            if (l.getLabel() != null && !l.getLabel().isEmpty()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(l.getTextColor());
                mPaint.setTextSize(dp(l.getTextSize()));
                canvas.drawText(l.getLabel(), map.x(l.getLimit()) + dp(4), area.top + dp(l.getTextSize()), mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
            }
        }
        drawAxisLine(canvas, mXAxis, area.left, area.bottom, area.right, area.bottom);
        drawAxisLine(canvas, mAxisLeft, area.left, area.top, area.left, area.bottom);
        drawAxisLine(canvas, mAxisRight, area.right, area.top, area.right, area.bottom);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(dp(10));
        // X labels always sit below the area here, while the library's x axis puts them at the top
        // by default.
        if (xLabels) {
            for (float x = (float) Math.ceil(xMin); x <= xMax; x++) {
                canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(x, mXAxis), map.x(x), area.bottom + dp(16), mPaint);
            }
        }
        // This stub draws five unrounded labels at even quarters, where the library picks about
        // six at rounded steps. The right axis never gets labels here, unlike in the library.
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i <= 4; i++) {
                float v = yMin + fySpan * i / 4;
                canvas.drawText(mAxisLeft.getValueFormatter().getAxisLabel(v, mAxisLeft), area.left - dp(2), map.y(v), mPaint);
            }
            mPaint.setTextAlign(Paint.Align.CENTER);
        }

        for (ILineDataSet s : mData.getDataSets()) drawSet(canvas, (LineDataSet) s, map);
    }

    private void drawAxisLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        if (!axis.isEnabled() || !axis.isDrawAxisLineEnabled()) return;
        mPaint.setColor(axis.getAxisLineColor());
        mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
        canvas.drawLine(x1, y1, x2, y2, mPaint);
    }

    private void drawSet(Canvas canvas, LineDataSet set, Mapper map) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) return;
        Path path = new Path();
        path.moveTo(map.x(entries.get(0).getX()), map.y(entries.get(0).getY()));
        for (int i = 1; i < entries.size(); i++) {
            Entry prev = entries.get(i - 1), cur = entries.get(i);
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry before = entries.get(Math.max(i - 2, 0)), next = entries.get(Math.min(i + 1, entries.size() - 1));
                float k = set.getCubicIntensity();
                float c1x = map.x(prev.getX()) + (map.x(cur.getX()) - map.x(before.getX())) * k;
                float c1y = map.y(prev.getY()) + (map.y(cur.getY()) - map.y(before.getY())) * k;
                float c2x = map.x(cur.getX()) - (map.x(next.getX()) - map.x(prev.getX())) * k;
                float c2y = map.y(cur.getY()) - (map.y(next.getY()) - map.y(prev.getY())) * k;
                path.cubicTo(c1x, c1y, c2x, c2y, map.x(cur.getX()), map.y(cur.getY()));
            } else {
                path.lineTo(map.x(cur.getX()), map.y(cur.getY()));
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setTypeface(set.getValueTypeface());
        for (Entry e : entries) {
            float x = map.x(e.getX()), y = map.y(e.getY());
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
            if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                mPaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), mPaint);
            }
            // Values are drawn here however many entries there are. The library stops drawing them
            // at 100 entries at normal zoom.
            if (set.isDrawValuesEnabled()) {
                // The library colours value labels black by default, not in the line's colour.
                mPaint.setColor(set.getColor());
                canvas.drawText(set.getValueFormatter().getPointLabel(e), x, y - dp(set.getCircleRadius() + 4), mPaint);
            }
        }
    }

    private interface Mapper {
        float x(float value);

        float y(float value);
    }
}
