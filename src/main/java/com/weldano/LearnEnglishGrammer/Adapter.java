package com.weldano.LearnEnglishGrammer;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * List's adapter: one row (R.layout.list_item) a name, shown in the row's R.id.text.
 */
public class Adapter extends ArrayAdapter<String> {

    public Adapter(Context context, String[] names) {
        // R.layout.list_item must hold a TextView with id text, or ArrayAdapter throws.
        super(context, R.layout.list_item, R.id.text, names);
    }
}
