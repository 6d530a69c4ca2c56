/*
 * Stand-in for the GraphView 3.x library's GraphViewSeries, which is not served: a series' data
 * points and the style they are drawn in.
 */
package com.jjoe64.graphview;

import com.jjoe64.graphview.GraphView.GraphViewData;

public class GraphViewSeries {

	/** The colour a series is drawn in. */
	public static class GraphViewSeriesStyle {
		int color = 0xff33b5e5;
	}

	final GraphViewSeriesStyle style;
	final GraphViewData[] values;

	public GraphViewSeries(String description, GraphViewSeriesStyle style, GraphViewData[] values) {
		this.style = style;
		this.values = values;
	}
}
