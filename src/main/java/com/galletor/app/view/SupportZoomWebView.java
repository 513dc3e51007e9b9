/*
 * WebView that keeps pinch zoom but hides the on-screen zoom buttons, and carries two JavaScript
 * function sources as public strings. Each constructor calls disableZoomController once the
 * superclass is built. From API 11 it turns on built-in zoom with the controls hidden. Below that
 * it fetches the zoom buttons controller by reflection, and onTouchEvent hides that controller
 * after every touch.
 */
package com.galletor.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import java.lang.reflect.Method;

public class SupportZoomWebView extends WebView {

	private ZoomButtonsController zoomController = null;

	// 获取网页图片的JS
	public String getImgJS = "function(){\n" +
			"                    var objs = document.getElementsByTagName(\"img\");\n" +
			"                    for (var i = 0; i < objs.length; i++) {\n" +
			"                        var imgPath = objs[i].getAttribute('src');\n" +
			"                        var point = imgPath.lastIndexOf(\".\");\n" +
			"                        var type = imgPath.substr(point);\n" +
			"                        if (type == \".jpg\") {\n" +
			"                            window.getimage.getFirstImgUrl(imgPath);\n" +
			"                            return true;\n" +
			"                        }\n" +
			"                    }\n" +
			"                }";
	//获取分享标题的JS
	public String getTitleJS =
			"function(){\n" +
					"        var title = document.getElementById(\"mshareTitle\").innerHTML;\n" +
					"        window.getTitle.getShareTitle(title);\n" +
					"    }";

	public SupportZoomWebView(Context context) {
		super(context);
		disableZoomController();
	}

	public SupportZoomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		disableZoomController();
	}

	public SupportZoomWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		disableZoomController();
	}

	@SuppressLint("NewApi")
	private void disableZoomController() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Built-in zoom must be on for pinch gestures, and setDisplayZoomControls(false) then
			// hides only the buttons.
			getSettings().setBuiltInZoomControls(true);
			getSettings().setDisplayZoomControls(false); // v11以后才有这个属性
		} else {
			getControlls();
		}
	}

	private void getControlls() {
		try {
			Method method = Class.forName("android.webkit.WebView").getMethod("getZoomButtonsController");
			// If the lookup or the call throws, zoomController stays null and onTouchEvent skips
			// hiding.
			zoomController = (ZoomButtonsController) method.invoke(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The superclass still handles the event, but its result is ignored: every touch is
		// reported as consumed.
		super.onTouchEvent(ev);
		if (zoomController != null)
			zoomController.setVisible(false);
		return true;
	}

}
