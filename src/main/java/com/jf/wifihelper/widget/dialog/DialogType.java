/*
 * Chooses LoadingDialog's mode: a dismissable PROMPT, or a LOADING with a spinner.
 */
package com.jf.wifihelper.widget.dialog;

public enum DialogType {
    PROMPT, LOADING
}
