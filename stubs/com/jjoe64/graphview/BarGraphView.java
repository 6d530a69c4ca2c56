/*
 * Stand-in for the GraphView 3.x library's BarGraphView, which is not served: draws one bar a data
 * point, in the series' colour, scaled to the largest value.
 */
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;

public class BarGraphView extends GraphView {

	public BarGraphView(Context context, String title) {
		super(context, title);
	}

	@Override
	protected void drawSeries(Canvas canvas, GraphViewData[] values, float left, float top,
			float width, float height, double maxY, GraphViewSeries.GraphViewSeriesStyle style) {
		paint.setColor(style.color);
		float barWidth = width / values.length;
		for (int i = 0; i < values.length; i++) {
			float barHeight = maxY == 0 ? 0 : (float) (height * values[i].valueY / maxY);
			canvas.drawRect(left + barWidth * i + 1, top + height - barHeight,
					left + barWidth * (i + 1) - 1, top + height, paint);
		}
	}
}
