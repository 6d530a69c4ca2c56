/*
 * Stand-in for the GraphView 3.x library, which is not served (only 4.x is, with another API):
 * a small working replacement with only the members StatGraph calls. A View that draws its title,
 * the given horizontal labels, vertical labels from 0 to the largest value, grid lines and its
 * series, through the drawSeries of a subclass such as BarGraphView.
 */
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class GraphView extends View {

	/** One point of a series; points are drawn in the order given, so only y is kept. */
	public static class GraphViewData {
		final double valueY;

		public GraphViewData(double valueX, double valueY) {
			this.valueY = valueY;
		}
	}

	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final String title;
	private final GraphViewStyle style = new GraphViewStyle();
	private final List<GraphViewSeries> series = new ArrayList<GraphViewSeries>();
	private String[] horizontalLabels = new String[0];

	public GraphView(Context context, String title) {
		super(context);
		this.title = title;
	}

	public GraphViewStyle getGraphViewStyle() {
		return style;
	}

	public void setHorizontalLabels(String[] horizontalLabels) {
		this.horizontalLabels = horizontalLabels;
	}

	public void addSeries(GraphViewSeries graphViewSeries) {
		series.add(graphViewSeries);
		invalidate();
	}

	/** The whole range is always drawn to fit the view, so there is nothing to scale. */
	public void setScalable(boolean scalable) {
	}

	/** The whole range is always drawn to fit the view, so there is nothing to scroll. */
	public void setScrollable(boolean scrollable) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float textSize = style.textSize;
		float left = style.verticalLabelsWidth, top = textSize * 2;
		float width = getWidth() - left - textSize, height = getHeight() - top - textSize * 2;
		paint.setTextSize(textSize);

		double maxY = 0;
		for (GraphViewSeries s : series)
			for (GraphViewData data : s.values)
				maxY = Math.max(maxY, data.valueY);

		paint.setColor(style.horizontalLabelsColor);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(title, getWidth() / 2f, textSize * 1.5f, paint);
		for (int i = 0; i < horizontalLabels.length; i++) {
			float x = left + width * i / Math.max(1, horizontalLabels.length - 1);
			canvas.drawText(horizontalLabels[i], x, top + height + textSize * 1.5f, paint);
		}

		paint.setTextAlign(Paint.Align.RIGHT);
		for (int i = 0; i < style.numVerticalLabels; i++) {
			float fraction = (float) i / Math.max(1, style.numVerticalLabels - 1);
			float y = top + height - height * fraction;
			paint.setColor(style.gridColor);
			canvas.drawLine(left, y, left + width, y, paint);
			paint.setColor(style.verticalLabelsColor);
			canvas.drawText(String.valueOf(Math.round(maxY * fraction)), left - 4, y, paint);
		}
		paint.setColor(style.gridColor);
		for (int i = 0; i < style.numHorizontalLabels; i++) {
			float x = left + width * i / Math.max(1, style.numHorizontalLabels - 1);
			canvas.drawLine(x, top, x, top + height, paint);
		}

		for (GraphViewSeries s : series)
			drawSeries(canvas, s.values, left, top, width, height, maxY, s.style);
	}

	/** Draws one series inside the graph area, with maxY at its top. */
	protected abstract void drawSeries(Canvas canvas, GraphViewData[] values, float left, float top,
			float width, float height, double maxY, GraphViewSeries.GraphViewSeriesStyle style);
}
