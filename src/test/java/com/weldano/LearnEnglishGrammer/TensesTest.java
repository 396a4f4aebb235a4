/*
 * Opens each of the twelve tense rows. The sheet each one starts must get that row's name as its
 * NAME extra and render exactly one page that holds visible text.
 */
package com.weldano.LearnEnglishGrammer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes the rendered page hold real pixels, which the darkness count below
 * needs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TensesTest extends ScreenTest {

    @Test
    public void eachTenseRowOpensItsOwnSheetWithDrawnText() throws Exception {
        List list = openList(103);
        for (int position = 0; position < 12; position++) {
            tapRow(list, position);
            PdfReader sheet = open(list, PdfReader.class);
            assertEquals(list.nameTense[position], sheet.getIntent().getStringExtra("NAME"));
            assertEquals(1, sheet.pages.getChildCount());
            Bitmap page = ((BitmapDrawable) ((ImageView) sheet.pages.getChildAt(0)).getDrawable()).getBitmap();
            int dark = 0;
            // Samples every second pixel in each direction and counts those whose red channel is
            // under 128. More than 1000 such samples is taken as drawn text.
            for (int x = 0; x < page.getWidth(); x += 2) {
                for (int y = 0; y < page.getHeight(); y += 2) {
                    dark += Color.red(page.getPixel(x, y)) < 128 ? 1 : 0;
                }
            }
            assertTrue(list.nameTense[position] + " shows no text", dark > 1000);
        }
    }
}
