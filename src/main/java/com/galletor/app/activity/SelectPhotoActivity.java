/*
 * Lets the user pick images from device storage in a grid and hands their paths back to the caller
 * under RETURN_SELECT_PHOTO_LISTS. onCreate checks storage, then init wires the views and reads
 * the limits from the intent, and two loads start. ImageUtils.scanPhoto fills the grid's list
 * through a Handler callback. getListPhotos builds folder groups on a background thread and
 * returns them to a main-thread Handler for the folder popup. Picking a folder refills the grid's
 * list in place. In single mode the first tap returns at once; otherwise the confirm button maps
 * each path through PhotoUtil.transImageGetPath before returning.
 */
package com.galletor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galletor.app.R;
import com.galletor.app.adapter.PhotoGridAdapter;
import com.galletor.app.adapter.SelectPhotoListAdapter;
import com.galletor.app.bean.ImageBean;
import com.galletor.app.utils.ImageUtils;
import com.galletor.app.utils.PhotoUtil;
import com.galletor.app.utils.PublicUtils;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectPhotoActivity extends FragmentActivity implements View.OnClickListener
{
	/**
	 * Intent extra keys: the caller passes the max count, the number already chosen and the
	 * single-select flag, and reads the result back under RETURN_SELECT_PHOTO_LISTS.
	 */
	public static String SELECT_PHOTO_MAX_COUNT = "select_photo_max_count";
    public static String RETURN_SELECT_PHOTO_LISTS = "return_select_photo_list";
    public static String ALREAY_YSELECT_PHOTO = "alreay_select_photo_list";//已经选择过的
    public static String SELECT_PHOTO_ONLYONE = "select_photo_onlyone";
	/**
	 * Static, and init rewrites it on every launch: the given max count, or 8 when none is passed,
	 * less the photos chosen earlier.
	 */
	public static int MAX_COUNT=8;//默认最多选8张
	private GridView gridView;
	private TextView title;
	private List<ImageBean.ImageBeanItem> list;
	private PhotoGridAdapter adapter;
	private boolean isneedOnly=false;//是否需要单选
	/**
	 * Paths currently checked, in tap order; the check callback keeps it in step with each item's
	 * check flag, and it is the list that gets returned.
	 */
	private ArrayList<String> alearySelects = new ArrayList<>();
	/**
	 * Count shown in the title; it is updated only in multi-select mode.
	 */
	private int select_photos;
	Context context;
	//列表选择
	private TextView bootomView;
	private ListView listview;
	private PopupWindow pw;
	private View photolistView;
	private List<String> bucket_names;
	/**
	 * Parallel to bucket_names: index i of each pairs a folder name with its images, and index 0
	 * is the all-photos group.
	 */
	private List<List<ImageBean.ImageBeanItem>> list_list;
	private SelectPhotoListAdapter select_adpater;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_photo);
		context = this;
		// With no storage only the toast shows: init is skipped, so no listeners are set and no
		// scan starts.
		if(!PublicUtils.isSDCardAvailability()){
			ToastUtil.show(this, R.string.get_photo_error);
		}else{
			init();
			// init must run first because this callback writes into the list and adapter that init
			// creates.
			ImageUtils.scanPhoto(SelectPhotoActivity.this, new Handler(new Handler.Callback() {//扫描图库
				@Override
				public boolean handleMessage(Message msg) {
					if (msg.obj != null){
						ImageBean bean = (ImageBean) msg.obj;
						list.addAll(bean.getList());
						adapter.setLoading(true);
						adapter.notifyDataSetChanged();
					}
					// Returning false lets the Handler's own handleMessage run as well, per the
					// Android Handler.Callback contract.
					return false;
				}
			}));
			getListPhotos();//获取有图片的所有目录名
		}
		
	}
	private void init() {
		title= (TextView) findViewById(R.id.title);
		title.setText(R.string.select_photo);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.iv_ok).setOnClickListener(this);
		bootomView= (TextView) findViewById(R.id.all_photos);
		bootomView.setOnClickListener(this);
		photolistView=LayoutInflater.from(this).inflate(R.layout.select_photo_list, null);
		listview= (ListView) photolistView.findViewById(R.id.listview);
		bucket_names = new ArrayList<>();
		list_list = new ArrayList<>();
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {//点击每一个目录，图片切换到目录下图片
				// Header rows shift positions, so they are subtracted to index list_list; with no
				// headers the position is unchanged.
				position = position - listview.getHeaderViewsCount();
				// Cleared and refilled rather than replaced, so the list reference given to the
				// adapter stays the one shown.
				list.clear();
				list.addAll(list_list.get(position));
				if( pw != null && pw.isShowing())
				{
					pw.dismiss();
				}
				adapter.notifyDataSetChanged();
			}
		});
		Intent getIntent = getIntent();
		// For example, a max of 9 with 3 already chosen leaves MAX_COUNT at 6.
		MAX_COUNT = getIntent.getIntExtra(SELECT_PHOTO_MAX_COUNT, 8);
		if(getIntent.hasExtra(ALREAY_YSELECT_PHOTO)){
			MAX_COUNT -= getIntent.getIntExtra(ALREAY_YSELECT_PHOTO, 0);
		}
		if(getIntent().hasExtra(SELECT_PHOTO_ONLYONE)){
			isneedOnly = getIntent().getBooleanExtra(SELECT_PHOTO_ONLYONE,false);
		}
		// select_photos is still 0 here, so a default launch shows 0/8.
		title.setText("选择图片(" + select_photos +"/" + MAX_COUNT + ")");
		list = new ArrayList<>();
		adapter =new PhotoGridAdapter(SelectPhotoActivity.this, list);
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setAdapter(adapter);
		adapter.setOnItemClick(new PhotoGridAdapter.OnItemClick() {
			@Override
			public void onItemClick(View v, int position) {
				ImageBean.ImageBeanItem imageBeanItem = list.get(position);
				boolean isCheck=imageBeanItem.isCheck();
				imageBeanItem.setCheck(!isCheck);
				// isCheck is the state before the tap: if it was false the item is now checked and
				// its path is appended; if true it is unchecked and its path removed.
				if(!isCheck){
					alearySelects.add(imageBeanItem.getPath());
				}else{
					alearySelects.remove(imageBeanItem.getPath());
				}
				CheckBox checkBox=(CheckBox) v;
				// Single mode returns the raw paths without transImageGetPath and finishes on the
				// first tap.
				if(isneedOnly){//单选
					System.out.println(imageBeanItem.getPath());
					Intent intent=new Intent();
					intent.putStringArrayListExtra(RETURN_SELECT_PHOTO_LISTS, alearySelects);
					setResult(RESULT_OK, intent);
					finish();
				}else{//多选
					select_photos = alearySelects.size();
					// The limit is checked after adding. With MAX_COUNT 8, the ninth tap makes the
					// size 9, which is over 8, so the toast shows and the box, the flag and the
					// path are rolled back without updating the title.
					if(select_photos > MAX_COUNT)
					{
						ToastUtil.show(context, "选择的图片不能多于"+MAX_COUNT+"张");
						checkBox.setChecked(false);
						imageBeanItem.setCheck(false);
						alearySelects.remove(imageBeanItem.getPath());
					}else{
						title.setText("选择图片("+select_photos+"/" + MAX_COUNT + ")");
					}
				}
			}
		});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_ok:
			// result aliases alearySelects. An empty selection is returned as is; otherwise only
			// paths whose transImageGetPath result is non-null are returned, so the result may be
			// shorter than the selection.
			ArrayList<String> result = alearySelects;
			ArrayList<String> resultTran = new ArrayList<>();
			Intent intent=new Intent();
			if(StringUtil.isListNoNull(result))
			{
				for (String path:result)
				{
					File file = PhotoUtil.transImageGetPath(path);
					if(file != null)
					{
						resultTran.add(file.getAbsolutePath());
					}
				}
				intent.putStringArrayListExtra(RETURN_SELECT_PHOTO_LISTS, resultTran);
			}else{
				intent.putStringArrayListExtra(RETURN_SELECT_PHOTO_LISTS, result);
			}
			setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.all_photos:
			pop();
			break;
		default:
			break;
		}
		
	}
	private void getListPhotos() {
		// The Handler binds to the calling thread's looper, here the main thread from onCreate, so
		// the callback can touch views while the sort runs on the new thread.
		final Handler handler = new Handler(new Handler.Callback() {
			@SuppressWarnings("unchecked")
			@Override
			public boolean handleMessage(Message msg) {
				Map<String, List<ImageBean.ImageBeanItem>> result = (Map<String, List<ImageBean.ImageBeanItem>>) msg.obj;
				if(result != null)
				{
					// The folder button only appears once the folder map has arrived.
					bootomView.setVisibility(View.VISIBLE);
					parseMapToList(result);
					select_adpater = new SelectPhotoListAdapter(SelectPhotoActivity.this, bucket_names, list_list);
					listview.setAdapter(select_adpater);
				}
				return false;
			}
		});
		new Thread(new Runnable() {
			@Override
			public void run() {
				   Map<String,  List<ImageBean.ImageBeanItem>>   maps = ImageUtils.sortImageUrl(SelectPhotoActivity.this);
				   Message msg = handler.obtainMessage();
		           msg.obj = maps;
		           handler.sendMessage(msg);
			}
		}).start();	
	}
	
	private void pop()
	{
		if(pw == null)
		{
			// Built once and reused. Its height is 70% of the second value from
			// getWidthAndHightPixels; for example, 1920 gives 1344.
			int height =  (int) (PublicUtils.getWidthAndHightPixels(this)[1]  * 0.7);
			pw = new PopupWindow(photolistView, ViewGroup.LayoutParams.MATCH_PARENT,  height);
			pw.setTouchable(true);
			pw.setOutsideTouchable(true);
			pw.setFocusable(true);					
			pw.setBackgroundDrawable(new BitmapDrawable());				
			pw.setAnimationStyle(R.style.iphone_ui_anim);
		}
		if(!pw.isShowing())
		{
			pw.showAsDropDown(bootomView);
		}
	}
	/**
	 * The all-photos group goes first: its key is the string resource, and it is removed from the
	 * map so the loop does not add it again. The other folders follow the map's keySet order. If
	 * the key is missing, index 0 holds null. Both lists are appended to, not cleared.
	 */
	private void parseMapToList(Map<String, List<ImageBean.ImageBeanItem>> maps) {
		String all_photo =  getResources().getString(R.string.all_photos);
		bucket_names.add(all_photo);
		list_list.add(maps.get(all_photo));
		maps.remove(all_photo);
		Set<String> bucketset = maps.keySet();
		for(String string:bucketset)
		{
			bucket_names.add(string);
			list_list.add(maps.get(string));
		}
	}
}
