/*
 * Stand-in for the GraphView 3.x library's GraphViewStyle, which is not served: the colours,
 * sizes and label counts that GraphView draws with.
 */
package com.jjoe64.graphview;

import android.graphics.Color;

public class GraphViewStyle {
	int gridColor = Color.DKGRAY;
	int horizontalLabelsColor = Color.WHITE;
	int verticalLabelsColor = Color.WHITE;
	int numHorizontalLabels = 5;
	int numVerticalLabels = 5;
	int verticalLabelsWidth = 80;
	float textSize = 30;

	public void setGridColor(int gridColor) {
		this.gridColor = gridColor;
	}

	public void setHorizontalLabelsColor(int horizontalLabelsColor) {
		this.horizontalLabelsColor = horizontalLabelsColor;
	}

	public void setVerticalLabelsColor(int verticalLabelsColor) {
		this.verticalLabelsColor = verticalLabelsColor;
	}

	public void setNumHorizontalLabels(int numHorizontalLabels) {
		this.numHorizontalLabels = numHorizontalLabels;
	}

	public void setNumVerticalLabels(int numVerticalLabels) {
		this.numVerticalLabels = numVerticalLabels;
	}

	public void setVerticalLabelsWidth(int verticalLabelsWidth) {
		this.verticalLabelsWidth = verticalLabelsWidth;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}
}
