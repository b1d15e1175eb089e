/*
 * Captures the tapped text art cell as a bitmap and hands a copy to the view's host. It then
 * clears the old adapter, installs a new TextArtAdapter on the grid, and hides the view.
 */
package com.jalrorex.ui.custom;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.jalrorex.text.TextArtAdapter;

class TextArtItemClickListener implements AdapterView.OnItemClickListener {
    final TextArtView textArtView;

    TextArtItemClickListener(TextArtView textArtView) {
        this.textArtView = textArtView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // The copy detaches the image from the cell's drawing cache, which is dropped along with
        // the adapter that gets swapped out below.
        textArtView.host.onTextArtSelected(bitmap.copy(bitmap.getConfig(), true));

        textArtView.adapter.clear();

        textArtView.adapter = new TextArtAdapter(
                textArtView.context, "", false);

        textArtView.artGrid.setAdapter(textArtView.adapter);
        textArtView.setVisibility(View.GONE);

    }
}
