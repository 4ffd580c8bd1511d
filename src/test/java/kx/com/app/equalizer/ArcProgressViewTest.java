/*
 * Checks that ArcProgressView draws its volume image as a single filled wedge centred in the view.
 * The wedge starts at the bottom and sweeps through the degree last set.
 */
package kx.com.app.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;

import music.bassbooster.equalizer.virtualizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

@RunWith(RobolectricTestRunner.class)
public class ArcProgressViewTest {
	/** The one arc the view draws. */
	static ShadowCanvas.ArcPaintHistoryEvent drawnArc(ArcProgressView view) {
		// Under Robolectric the canvas records draw calls instead of pixels, and the legacy canvas
		// shadow exposes the arcs it received.
		Canvas canvas = new Canvas();
		view.draw(canvas);
		ShadowLegacyCanvas shadow = Shadow.extract(canvas);
		// Exactly one arc is expected, so index 0 is the wedge itself.
		assertEquals(1, shadow.getArcPaintHistoryCount());
		return shadow.getDrawnArc(0);
	}

	@Test
	public void drawsTheImageAsAWedgeFromTheBottom() {
		Context context = RuntimeEnvironment.getApplication();
		ArcProgressView view = new ArcProgressView(context, null);
		// A 300 by 200 layout puts the centre at (150, 100).
		view.layout(0, 0, 300, 200);
		view.setDegree(120f);

		ShadowCanvas.ArcPaintHistoryEvent arc = drawnArc(view);
		Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.drawable.volume_level);
		float w = image.getWidth() / 2f, h = image.getHeight() / 2f;
		// The oval is the image's own size centred in the view; a 100 by 80 image would give (100,
		// 60, 200, 140).
		assertEquals(new RectF(150 - w, 100 - h, 150 + w, 100 + h), arc.oval);
		// Canvas angles run clockwise from three o'clock, so 90 degrees is straight down.
		assertEquals(90f, arc.startAngle, 0f);
		assertEquals(120f, arc.sweepAngle, 0f);
		// useCenter closes the arc through the centre, giving a pie slice rather than a curved
		// stroke.
		assertTrue(arc.useCenter);
	}
}
