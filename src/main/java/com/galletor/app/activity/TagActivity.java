/*
 * Edits a tag list. It starts from the tags passed under BEAN_KEY, lets the user add typed tags or
 * tap server tags shown in a flow layout, and lets them delete tags from a horizontal strip. On
 * confirm it returns the list under "tag". initView must run before initData, because initData
 * fills the list and adapter that initView creates. Server tags arrive in handleMessage and become
 * TextViews tracked in tagServerList. Each one's color mirrors whether a selected tag has the same
 * name: main_color when selected, gray_text once deleted.
 */
package com.galletor.app.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.adapter.HorizontalGridViewAdapter;
import com.galletor.app.base.BaseActivity;
import com.galletor.app.bean.TagBean;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.view.FlowLayout;
import com.galletor.app.view.MyRecyclerView;
import com.galletor.app.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 标签
 */
public class TagActivity extends BaseActivity {
    /**
     * BEAN_KEY must hold a Serializable List<TagBean>, since initData casts it without a check.
     */
    public static final String BEAN_KEY = "bean_key";
    public static final int LIST_KEY = 100;
    @InjectView(R.id.recyclerview_horizontal)
    MyRecyclerView horizontalListview;
    /**
     * Assigned from the server result in handleMessage and rendered by addFlowLayout.
     */
    List<TagBean> tagList;//服务器标签对象
    /**
     * The list shown in the strip and returned on confirm; it is mutated in place, followed by
     * notifyDataSetChanged.
     */
    List<TagBean> tagSelectList;//选中标签对象
    @InjectView(R.id.flow_view)
    FlowLayout flowView;
    @InjectView(R.id.add_tag_tv)
    TextView addTagTv;
    @InjectView(R.id.add_tag_et)
    EditText addTagEt;
    @InjectView(R.id.titleView)
    TitleView titleView;
    HorizontalGridViewAdapter adapter;
    Button rightBut;
    LinearLayoutManager linearLayoutManager;
    /**
     * One TextView per server tag, in tagList order; matched to beans by displayed text when
     * recoloring.
     */
    List<TextView> tagServerList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_membertag;
    }

    @Override
    public void initView() {
        rightBut = (Button)titleView.findViewById(R.id.rightBut);
        rightBut.setVisibility(View.VISIBLE);
        rightBut.setText("确认");
        tagSelectList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置RecyclerView的排列方向
        horizontalListview.setLayoutManager(linearLayoutManager);
        // The adapter gets tagSelectList itself, so every later add or remove must be followed by
        // notifyDataSetChanged.
        adapter = new HorizontalGridViewAdapter(this,tagSelectList);
        horizontalListview.setAdapter(adapter);
        adapter.setDelClick(new HorizontalGridViewAdapter.DelClick() {
            @Override
            public void delItemClick(int position) {
                // Recolors the matching server tag before removing it, since the lookup needs the
                // bean at that position.
                setServerTagBgDel(tagSelectList.get(position));
                tagSelectList.remove(position);
                adapter.notifyDataSetChanged();
                // isListNoNull is false once the list empties, so the strip is hidden.
                if(!StringUtil.isListNoNull(tagSelectList)){
                    horizontalListview.setVisibility(View.GONE);
                }else{
                    horizontalListview.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        // Clearing before adding keeps a repeated initData from duplicating tags; the intent
        // extras and BEAN_KEY must both be present.
        tagSelectList.clear();
        tagSelectList.addAll((List<TagBean>) getIntent().getExtras().getSerializable(BEAN_KEY));
        if(!StringUtil.isListNoNull(tagSelectList))
            horizontalListview.setVisibility(View.GONE);
        else
            horizontalListview.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        requestData();
    }

    @Override
    public void setListener() {
        addTagTv.setOnClickListener(this);
        titleView.setListener(this);
    }

    private void requestData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackBut:
                finish();
                break;
            case R.id.add_tag_tv:
                // Checks in order: empty text is ignored silently, and more than 8 characters
                // shows a toast. For example, "abcdefghi" (9) is rejected and "abcdefgh" (8)
                // passes. A name equal to any selected tag is also rejected.
                if(StringUtil.isNull(getTextValue(addTagEt)))
                    return;
                if(getTextValue(addTagEt).length()>8){
                    ToastUtil.show(context,"标签长度最多8位!");
                    return;
                }
                for(TagBean tagBean1:tagSelectList){
                    if(tagBean1.getTagName().equals(getTextValue(addTagEt))){
                        ToastUtil.show(context,"已经存在相同的标签!");
                        return;
                    }
                }
                // The new bean carries only a name; setServerTagBg highlights a shown server tag
                // with the same name, if there is one.
                TagBean tagBean = new TagBean();
                tagBean.setTagName(getTextValue(addTagEt));
                setServerTagBg(tagBean);
                addTagEt.setText("");
                tagSelectList.add(tagBean);
                adapter.notifyDataSetChanged();
                if(!StringUtil.isListNoNull(tagSelectList)){
                    horizontalListview.setVisibility(View.GONE);
                }else{
                    horizontalListview.setVisibility(View.VISIBLE);
                }
                // Scrolls to the last index so the newly added tag is visible.
                linearLayoutManager.smoothScrollToPosition(horizontalListview,null,tagSelectList.size()-1);
                break;
            case R.id.rightBut:
                // Only a non-empty list can be confirmed; it is written into the launching intent
                // itself and returned under "tag".
                if(StringUtil.isListNoNull(tagSelectList)){
                    Intent intent = getIntent();
                    intent.putExtra("tag",(Serializable)tagSelectList);
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    ToastUtil.show(context,"请填写会员标签");
                }
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case REQUEST1:
                ResponseResult result = (ResponseResult) msg.obj;
                // The cast to List<TagBean> happens only after handleResult accepts the result.
                if(handleResult(result)) {
                    tagList = (List<TagBean>) result.getResult();
                    addFlowLayout();
                }
                break;
        }
        return false;
    }

    private void addFlowLayout(){
        // Views are appended to flowView and tagServerList without clearing either.
        for(final TagBean tagBean:tagList){
            final TextView tagTv = (TextView)getLayoutInflater().inflate(R.layout.tag_textview,null);
            tagTv.setText(tagBean.getTagName());
            // Only tags already selected when drawn get main_color; others keep the layout's
            // color.
            setTagBg(tagTv,tagBean);
            ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so each tag gets 8px on every side.
            mp.setMargins(8,8,8,8);
            tagTv.setLayoutParams(mp);
            flowView.addView(tagTv);
            tagServerList.add(tagTv);
            flowView.requestLayout();
            tagTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Duplicates are found by comparing names with the tapped view's text; on a
                    // match nothing is added. Otherwise the server bean itself is appended.
                    for(TagBean tagBean1:tagSelectList){
                        if(tagBean1.getTagName().equals(getTextValue(tagTv))){
                            ToastUtil.show(context,"已经存在相同的标签!");
                            return;
                        }
                    }
                    tagSelectList.add(tagBean);
                    adapter.notifyDataSetChanged();
                    setServerTagBg(tagBean);
                    if(!StringUtil.isListNoNull(tagSelectList)){
                        horizontalListview.setVisibility(View.GONE);
                    }else{
                        horizontalListview.setVisibility(View.VISIBLE);
                    }
                    linearLayoutManager.smoothScrollToPosition(horizontalListview,null,tagSelectList.size()-1);
                }
            });
        }
    }

    /**
     * Only ever sets main_color; it never resets a color.
     */
    private void setTagBg(TextView tagTv, TagBean tagBean) {
        if(StringUtil.isListNoNull(tagSelectList)){
            for(TagBean tagBeanNew:tagSelectList){
                if(tagBeanNew.getTagName().equals(tagBean.getTagName())){
                    tagTv.setTextColor(getResources().getColor(R.color.main_color));
                }
            }
        }
    }

    /**
     * Colors every server tag whose text equals the bean's name with main_color; setServerTagBgDel
     * is its mirror, using gray_text.
     */
    private void setServerTagBg(TagBean tagBean){
        if(StringUtil.isListNoNull(tagServerList)){
            for(TextView tagTv:tagServerList){
                if(tagBean.getTagName().equals(getTextValue(tagTv))){
                    tagTv.setTextColor(getResources().getColor(R.color.main_color));
                }
            }
        }
    }

    private void setServerTagBgDel(TagBean tagBean){
        if(StringUtil.isListNoNull(tagServerList)){
            for(TextView tagTv:tagServerList){
                if(tagBean.getTagName().equals(getTextValue(tagTv))){
                    tagTv.setTextColor(getResources().getColor(R.color.gray_text));
                }
            }
        }
    }
}
