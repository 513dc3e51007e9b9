package com.galletor.app.view.choose;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() method is called when the wheel starts its scrolling
 * <p>The onScrollingFinished() method is called when the wheel finishes its scrolling
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started
     * @param wheel the wheel view whose state has changed
     */
    public void onScrollingStarted(WheelView wheel);
    /**
     * Callback method to be invoked when scrolling ended
     * @param wheel the wheel view whose state has changed
     */
    public void onScrollingFinished(WheelView wheel);
}
