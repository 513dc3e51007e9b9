/*
 * Button that runs a 60-second countdown after a click. A Timer thread decrements second once per
 * second and posts the value to myHandler. The handler updates the label on the thread that
 * created the button, disables the button while the value is positive, and restores it at zero.
 */
package com.galletor.app.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import java.util.Timer;
import java.util.TimerTask;

public class VerficationCodeBtn extends Button
{

	private int second = 60;
	private Timer timer;

	private Runnable mCalledback;

	/**
	 * Message.what carries the remaining seconds; one second after a click it shows 59秒. At zero
	 * the handler resets second to 60 and cancels the timer, so the next click counts down from 60
	 * again.
	 */
	private final Handler myHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			if (msg.what > 0)
			{
				VerficationCodeBtn.this.setEnabled(false);
				VerficationCodeBtn.this.setText(msg.what + "秒");
			} else
			{
				second = 60;
				VerficationCodeBtn.this.setText("获取验证码");
				VerficationCodeBtn.this.setEnabled(true);

				if (timer != null)
				{
					timer.cancel();
				}

			}
		}
	};

	public VerficationCodeBtn(Context context)
	{
		super(context, null);
		init();
	}

	public VerficationCodeBtn(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public VerficationCodeBtn(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	private void init()
	{
		setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				startCountDown();
				if (mCalledback != null)
				{
					mCalledback.run();
				}
			}
		});
	}

	/**
	 * 开始计时
	 */
	public void startCountDown()
	{
		// 只保留一个计时器
		if (timer != null)
		{
			// Cancelling does not reset second, so a restart mid-count continues from the current
			// value.
			timer.cancel();
		}
		timer = new Timer();
		timer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				second--;
				myHandler.sendEmptyMessage(second);
			}

		}, 1000, 1000);
	}
	
	public void stopCountDown(){
		if(timer!=null){
			timer.cancel();
			myHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * 
	 * @param calledback
	 *            回调
	 */
	public void setCalledback(Runnable calledback)
	{
		this.mCalledback = calledback;
	}
}
