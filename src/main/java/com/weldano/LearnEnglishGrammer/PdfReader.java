package com.weldano.LearnEnglishGrammer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

/**
 * Shows the sheet of one tense: the asset named by the "NAME" extra plus ".pdf", its pages one
 * under another in a scrolling column.
 */
public class PdfReader extends Activity {
    LinearLayout pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages);
        setContentView(scrollView);

        // This must run before PDDocument.load, because PDFBox needs its bundled resources, such
        // as fonts, loaded first.
        PDFBoxResourceLoader.init(getApplicationContext());
        // Without a NAME extra the asset asked for is "null.pdf", which fails into the catch
        // below. try-with-resources closes the document once every page has been rendered.
        try (PDDocument document = PDDocument.load(getAssets().open(getIntent().getStringExtra("NAME") + ".pdf"))) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int page = 0; page < document.getNumberOfPages(); page++) {
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                // Scale 2 renders at twice the page's point size, so 144 dpi. Pages rendered
                // before a failure stay on screen.
                imageView.setImageBitmap(renderer.renderImage(page, 2));
                pages.addView(imageView);
            }
        } catch (Exception e) {
            // As on the menu, a failure is shown as a toast and the screen stays open.
            Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
