/*
 * Listens for broadcasts and, for one fixed action only, asks the StickerManager singleton to
 * broadcast its stickers; any other action is logged and ignored.
 */
package com.jalrorex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BroadcastReceiver that hands sticker requests to the sticker manager
 * 
 */
public class StickerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("sampleuser received " + intent.getAction());
        // The constant is the receiver of equals, so a null action simply fails the test.
        if ("shree_ganesh_get_stickers".equals(intent.getAction())) {
            StickerManager.getInstance(context).broadcastStickers(context);
        }

    }

}
