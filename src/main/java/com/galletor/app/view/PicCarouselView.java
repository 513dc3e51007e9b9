/*
 * Runs an auto-advancing image carousel: a ViewPager with one ImageView per LunBoPic, plus a row
 * of radio dots and a title that follow the current page. showCarouselView inflates the layout and
 * builds the pages, dots and titles. It then starts a single-thread scheduler that advances
 * currentItem and hands the page change to a Handler. notifyDataSetChanged rebuilds all three
 * lists from new data and restarts the timer. Each stopPlay must be followed by startPlay because
 * a shut-down executor cannot be reused. Page taps report their index through
 * MyPageOnClickListener.
 */
package com.galletor.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galletor.app.R;
import com.galletor.app.bean.LunBoPic;
import com.galletor.app.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 轮播视图的操作页面 包括viewPage的控制
 *
 */

public class PicCarouselView extends FrameLayout {
	private ViewPager viewPager;
	private List<ImageView> imageViewsList;
	private ScheduledExecutorService scheduledExecutorService;
	/**
	 * Written by the scheduler thread and by onPageSelected, and read by the Handler. volatile
	 * makes each write visible across these threads.
	 */
	private volatile int currentItem = 0;
	private int[] imagesResIds;// 预设图片ID
	private Activity activity;
	/**
	 * The page count from the last rebuild; destoryBitmaps walks this many views.
	 */
	private int IMAGE_COUNT;
	private static final boolean isAutoPlay = true;// 自动播放
	private List<String> titleList = new ArrayList<String>();
	MyPagerAdapter adapter;
	private Context context;
	private TextView titleView;
	private List<? extends LunBoPic> imgTxtInfos;
	private RadioGroup pointGroup;

	MyPageOnClickListener myPageOnListener;

	public PicCarouselView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PicCarouselView(Context context) {
		this(context, null);
	}

	public PicCarouselView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public void showCarouselView(Activity activitys, Context context,
			 List<? extends LunBoPic> imgTxtInfos) {
		activity = activitys;

		initData(context, imgTxtInfos);
		// 开始轮播效果
		startPlay();

	}

	public void notifyDataSetChanged(List<? extends LunBoPic> imgTxtInfos) {
		this.imgTxtInfos = imgTxtInfos;
		setImageViewsList();// 重设图片序列
		// A fresh executor replaces the shut-down one, so the interval restarts with the new data.
		stopPlay();
		startPlay();
		// Because getItemPosition returns POSITION_NONE, this call makes the pager drop every
		// current page and instantiate the rebuilt ImageViews.
		adapter.notifyDataSetChanged();// viewPager 刷新
	}

	/**
	 * 开始轮播图切换
	 */
	public void startPlay() {
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// The first advance comes one second after start, then one every four seconds.
		scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), 1, 4,
				TimeUnit.SECONDS);

	}

	/**
	 * 停止轮播图切换
	 */
	public void stopPlay() {
		scheduledExecutorService.shutdown();
	}

	/**
	 * 初始化布局和数据
	 *
	 * @param context
	 *            上下文
	 * @param imgTxtInfos
	 *            轮播图片数据
	 */
	private void initData(Context context,
			 List<? extends LunBoPic> imgTxtInfos) {
		this.imgTxtInfos = imgTxtInfos;
		this.context = context;
		LayoutInflater.from(context).inflate(
				R.layout.carousel_view, this, true);
		findViewById(R.id.carousel_relly);

		pointGroup = (RadioGroup) findViewById(R.id.scroll_ad_point_rg);
		imageViewsList = new ArrayList<ImageView>();
		setImageViewsList();

		// 设置一个监听器，当ViewPager中的页面改变时调用
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setFocusable(true);
		viewPager.setAdapter(adapter = new MyPagerAdapter());
		viewPager.setOnPageChangeListener(new MyPageChangeListener());

	}

	private void setImageViewsList() {
		// Dots, views and titles are cleared together and rebuilt in one loop, so index i refers
		// to the same entry in all three lists.
		pointGroup.removeAllViews();
		imageViewsList.clear();
		titleList.clear();
		IMAGE_COUNT = imgTxtInfos.size();
		ImageView imageView;
		for (int i = 0; i < imgTxtInfos.size(); i++) {
			imageView = new ImageView(context);
			ViewGroup.LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			imageView.setLayoutParams(params);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			ImageLoaderUtil.loadImage(imgTxtInfos.get(i).getPicUrl(), imageView, R.drawable.ofm_photo_icon);
			imageViewsList.add(imageView);
			RadioButton rb = new RadioButton(getContext());
			// Dot width and margins are raw pixels: 20 wide, 5 on each side, 1 above and below.
			RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(20, LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(5, 1, 5, 1);
			layoutParams.gravity = Gravity.CENTER;
			rb.setButtonDrawable(R.drawable.rb_ad_bg);
			pointGroup.addView(rb,layoutParams);
			titleList.add(imgTxtInfos.get(i).getPicTitle());

			imageView.setOnClickListener(new ViewOnClick(i));
		}

		// The first dot and first title are shown for the rebuilt set. With no entries, no dot
		// exists and the title view is left untouched.
		if (pointGroup.getChildAt(0) != null)
			((RadioButton) pointGroup.getChildAt(0)).setChecked(true);
		if (titleList.isEmpty()==false){
			titleView = (TextView) findViewById(R.id.title_tv);
			titleView.setText(titleList.get(0));
		}
	}

	/**
	 * 销毁ImageView资源，回收内存
	 */
	public void destoryBitmaps() {

		for (int i = 0; i < IMAGE_COUNT; i++) {
			ImageView imageView = imageViewsList.get(i);
			Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				// Clearing the callback detaches each drawable from its view; the drawables
				// themselves stay set on the views.
				drawable.setCallback(null);
			}
		}
	}

	/**
	 * Pages are the prebuilt ImageViews themselves, so each view is matched to its page object by
	 * identity. After a rebuild no old page is kept: each is removed as the object it was added as.
	 */
	private class MyPagerAdapter extends PagerAdapter {

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		/**
		 * 载入图片
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(imageViewsList.get(position));
			return imageViewsList.get(position);
		}

		@Override
		public int getCount() {
			return imageViewsList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public void finishUpdate(View arg0) {
		}
	}

	/**
	 *
	 * ViewPager的监听器 当ViewPager中页面的状态发生改变时调用
	 *
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * This field shadows the class constant of the same name, and only this field is read by
		 * the checks below. It stays false from the start of a drag until the pager starts
		 * settling.
		 */
		boolean isAutoPlay = false;

		@Override
		public void onPageScrollStateChanged(int state) {
			switch (state) {
			case ViewPager.SCROLL_STATE_DRAGGING:// 手势滑动中
				isAutoPlay = false;
				break;
			case ViewPager.SCROLL_STATE_SETTLING:// 界面切换中
				isAutoPlay = true;
				break;
			// A drag that ends without settling, such as pulling past either end, leaves the flag
			// false and wraps the pager. For example, with 4 pages, pulling forward on page 3
			// jumps to page 0, and pulling back on page 0 jumps to page 3.
			case ViewPager.SCROLL_STATE_IDLE:// 滑动结束或者到了初始页
				if (viewPager.getCurrentItem() == viewPager.getAdapter()
						.getCount() - 1 && !isAutoPlay) {
					viewPager.setCurrentItem(0);
				} else if (viewPager.getCurrentItem() == 0 && !isAutoPlay) {
					viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
				}
				break;
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int pos) {
			// Keeps the timer in step with manual swipes, so the next automatic advance starts
			// from the page the user chose.
			currentItem = pos;
			// Checking a button inside a RadioGroup unchecks its siblings, so only the selected
			// page's dot stays lit.
			for (int i = 0; i < imageViewsList.size(); i++) {
				if (i == pos) {
					((RadioButton) pointGroup.getChildAt(pos)).setChecked(true);
					titleView.setText(titleList.get(pos));
				}
			}

		}
	}

	/**
	 *
	 * 执行轮播图切换任务
	 *
	 */
	private class SlideShowTask implements Runnable {
		public void run() {
			// Wraps to the first page after the last; for example, with 3 pages, currentItem 2
			// becomes 0. Only the index changes here, and the pager is moved by the Handler.
			synchronized (viewPager) {
				currentItem = (currentItem + 1) % imageViewsList.size();
				handler.obtainMessage().sendToTarget(); // 通过Handler切换图片
			}
		}
	}

	/**
	 *
	 * 在主线程切换图片
	 *
	 */
	private Handler handler = new Handler() {
		// Handler() binds to the looper of the thread that built the view, so setCurrentItem runs
		// there rather than on the scheduler thread.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			viewPager.setCurrentItem(currentItem);
		}
	};

	/**
	 * ImageView添加监听器
	 *
	 */
	private class ViewOnClick implements View.OnClickListener {
		private int i;

		public ViewOnClick(int i) {
			this.i = i;
		}

		public void onClick(View view) {
			if (myPageOnListener != null) {
				myPageOnListener.click(i);
			}
		}
	}

	/**
	 * 图片点击的回调接口
	 *
	 */
	public interface MyPageOnClickListener {
		public void click(int position);
	}

	public void setMyPageOnListener(MyPageOnClickListener myPageOnListener) {
		this.myPageOnListener = myPageOnListener;
	}

}
