/*
 * Checks that the symbol list has every entry and that a row shows its title and picture.
 */
package com.ixlevan.android.ec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElectricalSymbolsTest {

	@Test
	public void listShowsEverySymbolWithItsTitleAndPicture() {
		ElectricalSymbols screen = Robolectric.setupActivity(ElectricalSymbols.class);
		ListView list = (ListView) screen.findViewById(R.id.list);
		// There are 49 symbols, so index 48 is the last row.
		assertEquals(49, list.getAdapter().getCount());

		// A null convertView makes the adapter inflate a fresh row.
		View row = list.getAdapter().getView(48, null, list);
		assertEquals(screen.getString(R.string.transformer), ((TextView) row.findViewById(R.id.title)).getText().toString());
		ImageView picture = (ImageView) row.findViewById(R.id.imageView);
		// getCreatedFromResId confirms that the picture came from this drawable resource.
		assertEquals(R.drawable.symbol_transformer_two, shadowOf(picture.getDrawable()).getCreatedFromResId());
	}
}
