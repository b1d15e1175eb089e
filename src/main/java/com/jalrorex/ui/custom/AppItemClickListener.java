/*
 * Handles a tap in the fragment's category list. It closes the hosting activity, then either opens
 * SGridActivity inside this app at the tapped position or, when the category is external and its
 * package is found installed, launches that package's own SGridActivity component. StickerManager
 * decides which package counts as installed and supplies the action string for the local intent.
 */
package com.jalrorex.ui.custom;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrorex.s.SGridActivity;
import com.jalrorex.s.StickerCategory;
import com.jalrorex.utils.StickerManager;

import stickomeme.meme.generator.R;

class AppItemClickListener implements AdapterView.OnItemClickListener {
    final StickerFragment fragment;

    AppItemClickListener(StickerFragment stickerFragment) {
        this.fragment = stickerFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        System.out.println("handle handleExternalApp onItemClick");
        // The activity is finished before the intent is built, but the same object is still used
        // below as the context for the lookup and for startActivity.
        fragment.getActivity().finish();
        StickerCategory app = (StickerCategory) fragment.categories.get(position);
        String installedPackage = StickerManager.getInstance(fragment.getActivity())
                .findInstalledPackage(fragment.getActivity(), app.packageName);
        System.out.println(" getExternalAppInstalledPKG " + installedPackage);

        // A local category, or an external one whose package lookup returns null, falls back to
        // the in-app grid, so a missing external app still opens locally.
        if (!app.isExternal || installedPackage == null) {
            Intent myIntent = new Intent(StickerManager.getInstance(
                    fragment.getActivity()).getStickerText());
            // The list position becomes the page index, so tapping the third row sends 2.
            myIntent.putExtra("page_index", position);
            myIntent.setClass(fragment.getActivity(), SGridActivity.class);

            fragment.getActivity().overridePendingTransition(R.anim.page_slide_in_right,
                    R.anim.page_slide_out_left);

            fragment.getActivity().startActivity(myIntent);
        } else {
            // The class name is fixed, so the installed package must contain an activity with
            // exactly that name.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(new ComponentName(
                    installedPackage,
                    "com.jalrorex.s.SGridActivity"));

            fragment.getActivity().overridePendingTransition(R.anim.page_slide_in_right,
                    R.anim.page_slide_out_left);

            fragment.getActivity().startActivity(intent);

        }
    }

}
