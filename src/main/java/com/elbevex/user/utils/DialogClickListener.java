package com.elbevex.user.utils;

/**
 * Callbacks for a dialog's confirm and cancel buttons.
 */
public interface DialogClickListener {
    void onConFirmClick();
    void onCancelClick();
}
