/*
 * Shared base that holds the text and style each button item reports back unchanged.
 */
package com.syverex.la.lib.ui.button;

abstract class ButtonItemBase implements ButtonItem {
    protected String text;
    protected int btnStyle;

    public ButtonItemBase(String text, int btnStyle) {
        this.text = text;
        this.btnStyle = btnStyle;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int buttonStyle() {
        return btnStyle;
    }
}
