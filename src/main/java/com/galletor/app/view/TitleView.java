/*
 * Compound title bar that inflates its layout once and keeps references to the title text, a right
 * text button, a right image button, a left image button and a back button. The (Context,
 * AttributeSet) constructor reads the styled attributes and fills these in through initView. After
 * that, the setters change text, color, image and visibility. setListener routes four buttons to
 * one listener, which can tell them apart by id, for example with ID_RIGHT_BUT and ID_BLACK_BUT.
 */
package com.galletor.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletor.app.R;
import com.galletor.app.utils.StringUtil;

/**
 * Title bar built from view_title. Of the titleView attributes, tvTitle is the title text,
 * tvTitleRight the right button text, and tvTitleShowBack decides whether the back button shows
 * and finishes the activity.
 */
public class TitleView extends LinearLayout{
	public static final int ID_RIGHT_BUT =R.id.rightBut; 
	public static final int ID_BLACK_BUT =R.id.blackBut;
	ImageButton leftImageBut;
	public ImageButton blackBut;
	TextView titleTx;
	ImageButton rightImageBut;
	Context context;
	public Button rightBut;
	
	/**
	 * Only the attribute constructor runs initView. After this one the child-view fields are still
	 * null, so the setters cannot be used.
	 */
	public TitleView(Context context) {
		super(context);
		this.context = context;
	}
	
	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initView(context,attrs);
	}
	
	public void initView(Context context, AttributeSet attrs){
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.titleView);
		// The layout is inflated with no parent, so layout parameters on the root of view_title
		// are not applied; it is attached below with addView.
		View view = LayoutInflater.from(context).inflate(R.layout.view_title, null);
		String title = typedArray.getString(R.styleable.titleView_tvTitle);
		if(StringUtil.isNull(title)){
			title = "";
		}
		TextView titleTx = (TextView) view.findViewById(R.id.titleTx);
		titleTx.setText(title);
		ImageButton leftBut = (ImageButton) view.findViewById(R.id.leftBut);
		String rightStr = "";
		if (typedArray.hasValue(R.styleable.titleView_tvTitleRight)) {
			rightStr = typedArray.getString(R.styleable.titleView_tvTitleRight);
		}
		Button rightBut = (Button) view.findViewById(R.id.rightBut);
		// When StringUtil.isNull holds for the right text, the button is hidden. Otherwise it is
		// shown, and the literal "false" shows it with blank text.
		if(StringUtil.isNull(rightStr)){
			rightBut.setVisibility(View.GONE);
		}else{
			if("false".equals(rightStr)){
				rightStr = "";
			}
			rightBut.setText(rightStr);
			rightBut.setVisibility(View.VISIBLE);
		}
		
		ImageButton blackBut = (ImageButton) view.findViewById(R.id.blackBut);
		boolean isBlack = typedArray.getBoolean(R.styleable.titleView_tvTitleShowBack, false);
		if(isBlack){
			blackBut.setVisibility(View.VISIBLE);
			blackBut.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Assumes the view was inflated with an Activity as its context; any other
					// Context fails this cast when the button is clicked.
					Activity activity = (Activity) TitleView.this.context;
					activity.finish();
				}
			});
		}else{
			blackBut.setVisibility(View.GONE);
		}
		
		
		ImageButton rightImageBut = (ImageButton) view.findViewById(R.id.rightImageBut);
		addView(view);
		this.blackBut = blackBut;
		this.rightBut = rightBut;
		this.leftImageBut = leftBut;
		this.titleTx = titleTx;
		this.rightImageBut = rightImageBut;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
		// Recycled only after every attribute has been read, since the TypedArray must not be used
		// after this.
		typedArray.recycle();
	}
	
	public void setTitle(String title){
		this.titleTx.setText(title);
	}
	
	public void setRightImageBut(int res){
		this.rightImageBut.setImageResource(res);
		this.rightImageBut.setBackgroundResource(R.color.transparent);
	}
	
	public void setRightButTx(String text){
		this.rightBut.setText(text);
		this.rightBut.setVisibility(View.VISIBLE);
	}
	
	public void setRightButTxColorClicked(){
		this.rightBut.setTextColor(context.getResources().getColor(R.color.white));
	}
	
	public void setRightButTxColorUnClicked(){
		this.rightBut.setTextColor(context.getResources().getColor(R.color.color_text_normal));
	}
	
	
	/**
	 * Replaces the back button's finish handler set in initView, so a caller using this must
	 * handle the back press itself.
	 */
	public void setListener(OnClickListener listener){
		this.rightBut.setOnClickListener(listener);
		this.leftImageBut.setOnClickListener(listener);
		this.rightImageBut.setOnClickListener(listener);
		this.blackBut.setOnClickListener(listener);
	}
	
	
	public void setBackButtonShow(boolean isShow){
		if(isShow){
			this.blackBut.setVisibility(View.VISIBLE);
		}else{
			this.blackBut.setVisibility(View.GONE);
		}
	}
}
