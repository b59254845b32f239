/*
 * Click handler for the OK button of the developer dialog; it does no work itself, and the
 * AlertDialog closes on its own when the button is pressed.
 */
package com.telneria.ui;

import android.content.DialogInterface;

class DismissDeveloperListener implements DialogInterface.OnClickListener {

    final MenuItemClickListener parentListener;

    DismissDeveloperListener(final MenuItemClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Close Dialog.
    }
}
