/*
 * Shows the first item of an order passed in the arguments and collects a review of it: three star
 * ratings, a comment, up to five photos and a rating for each activity leader. Leaders are fetched
 * by activity id and arrive in handleMessage under REQUEST2. Submitting runs checkEmpty, which
 * builds the feelEval and leaderEval strings, then submitData, whose reply comes back under
 * REQUEST1. The inherited pics list keeps an empty string as its last entry while fewer than
 * MAX_COUNT photos are chosen, and that entry is the grid's add cell.
 */
package com.galletor.app.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.activity.PhotoViewActivity;
import com.galletor.app.adapter.ActLeaderAdapter;
import com.galletor.app.adapter.AddPicAdapter;
import com.galletor.app.base.BaseViewPicUploadFragment;
import com.galletor.app.bean.ActLeader;
import com.galletor.app.bean.Order;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ActivityManager;
import com.galletor.app.utils.ImageLoaderUtil;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.view.InquiryDialog;
import com.galletor.app.view.MultiGridView;
import com.galletor.app.view.MultiListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ScoreFragment extends BaseViewPicUploadFragment {

    @InjectView(R.id.addPicGridView)
    MultiGridView addPicGridView;
    @InjectView(R.id.submit_btn)
    Button submitBtn;
    @InjectView(R.id.actleader_listview)
    MultiListView actleaderListview;
    /**
     * Set from the REQUEST2 reply and null until then; while it is null or empty, checkEmpty
     * leaves leaderEval as the empty string.
     */
    private List<ActLeader> actLeaders;
    AddPicAdapter addPicAdapter;
    ActLeaderAdapter actLeaderAdapter;
    @InjectView(R.id.order_pic_iv)
    ImageView orderPicIv;
    @InjectView(R.id.order_name_tv)
    TextView orderNameTv;
    @InjectView(R.id.luxian_ratingBar)
    RatingBar luxianRatingBar;
    @InjectView(R.id.kefu_ratingBar)
    RatingBar kefuRatingBar;
    @InjectView(R.id.xiuxian_ratingBar)
    RatingBar xiuxianRatingBar;
    @InjectView(R.id.comment_et)
    EditText commentEt;
    @InjectView(R.id.text_input_tv)
    TextView textInputTv;
    @InjectView(R.id.detail_layout)
    LinearLayout detailLayout;
    /**
     * Built by checkEmpty as number@stars pairs, e.g. ratings 3, 4 and 5 give "1@3,2@4,3@5";
     * submitData sends it, so checkEmpty must pass first.
     */
    private String feelEval;
    /**
     * Comma-joined userId@rating pairs, one per leader; stays empty when no leaders were loaded.
     */
    private String leaderEval = "";
    Order order;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // order stays null without arguments, and initView uses it at once, so the fragment
            // needs an "order" argument.
            order = (Order) bundle.getSerializable("order");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_score, container, false);
        context = getActivity();
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        // The order must have at least one detail entry; only the first one is shown.
        ImageLoaderUtil.loadImage(order.getDetailList().get(0).getImgPath(), orderPicIv);
        orderNameTv.setText(order.getDetailList().get(0).getTitle());
        cover = view.findViewById(R.id.cover);
        // With focus on the image, the screen does not open with focus in the comment field.
        orderPicIv.setFocusable(true);
        orderPicIv.setFocusableInTouchMode(true);
        orderPicIv.requestFocus();
        // With a cap of five, at most five photos can be chosen; the empty string added next is
        // the add cell.
        MAX_COUNT = 5;
        pics.add("");
        addPicAdapter = new AddPicAdapter(context, pics);
        addPicGridView.setAdapter(addPicAdapter);
        actLeaderAdapter = new ActLeaderAdapter();
        actleaderListview.setAdapter(actLeaderAdapter);
        super.initView(view);
    }

    @Override
    protected void requestData() {
        paramMap = new RequestParams();
        paramMap.put("activityId", order.getActivityId());
        requestGet(UrlPath.HTTP_FINDLEADER, REQUEST2, new TypeToken<ResponseResult<List<ActLeader>>>() {
        }.getType());

    }

    @Override
    protected void afterPicReturnWithList(ArrayList<String> list_paths) {
        // Expects the last entry to be the placeholder and drops it before appending. Example:
        // ["a", ""] plus two paths gives ["a", "b", "c"], uploadCont becomes 3, and the
        // placeholder is added back because 3 is below 5.
        pics.remove(pics.size() - 1);
        pics.addAll(list_paths);
        uploadCont = pics.size();
        if (pics.size() < MAX_COUNT) {
            pics.add("");
        }
        addPicAdapter.notifyDataSetChanged();
    }

    @Override
    protected void afterPicReturn() {
        // No placeholder is removed first here; uploadCont counts the entries before one is
        // appended.
        uploadCont = pics.size();
        if (pics.size() < MAX_COUNT) {
            pics.add("");
        }
        addPicAdapter.notifyDataSetChanged();
    }


    @Override
    public void setListener() {
        submitBtn.setOnClickListener(this);
        addPicGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                //有数据的情况
                if (StringUtil.isListNoNull(pics) && !StringUtil.isNull(pics.get(position))) {
                    Intent viewPhotoIntent = new Intent(context, PhotoViewActivity.class);
                    // The placeholder is dropped so the viewer gets only real paths; it is not
                    // added back in this method.
                    if (StringUtil.isNull(pics.get(pics.size() - 1))) {
                        pics.remove(pics.size() - 1);
                    }
                    viewPhotoIntent.putExtra("index", position);
                    viewPhotoIntent.putExtra("list_img", pics);
                    // Started with request code 1.
                    ActivityManager.getManager().goToFragment(ScoreFragment.this, viewPhotoIntent, 1);
                } else {
                    //无数据
                    beforeUoload(ScoreFragment.this);
                }
            }
        });
        //文字输入监听
        commentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Counts characters as they are typed, e.g. an empty field shows "0/1000字".
                textInputTv.setText(charSequence.length() + "/1000字");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //服务评分
        kefuRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Snaps the rating to whole stars, e.g. 3.5 becomes 3, so the int casts in
                // checkEmpty lose nothing.
                kefuRatingBar.setRating((int) rating);
            }
        });
        // The same whole-star snapping applies to the other two bars.
        luxianRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                luxianRatingBar.setRating((int) rating);
            }
        });
        xiuxianRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                xiuxianRatingBar.setRating((int) rating);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // Sending happens only when checkEmpty passes, because checkEmpty is also what
                // fills feelEval and leaderEval.
                if (checkEmpty()) {
                    submitData();
                }
                break;
        }
    }

    /**
     * Returns false after a toast for the first problem found: an empty comment, a zero kefu or
     * xiuxian rating, or a leader rated 0. The luxian rating is not checked.
     */
    private boolean checkEmpty() {
        if (StringUtil.isNull(getTextValue(commentEt))) {
            ToastUtil.show(context, "请输入评论内容");
            return false;
        }
        if (kefuRatingBar.getRating() == 0) {
            ToastUtil.show(context, "客服评分不能为0");
            return false;
        }
        if (xiuxianRatingBar.getRating() == 0) {
            ToastUtil.show(context, "休闲评分不能为0");
            return false;
        }
        feelEval = "1@" + (int) luxianRatingBar.getRating() + "," +
                "2@" + (int) kefuRatingBar.getRating() + "," +
                "3@" + (int) xiuxianRatingBar.getRating();
        if (StringUtil.isListNoNull(actLeaders)) {
            StringBuffer sb = new StringBuffer();
            for (ActLeader actLeader : actLeaders) {
                // A pair is appended before its rating is checked, but on a zero rating the method
                // returns before leaderEval is assigned.
                sb.append(actLeader.getUserId() + "@" + actLeader.getRating() + ",");
                if (actLeader.getRating() == 0) {
                    ToastUtil.show(context, "领队评分不能为0");
                    return false;
                }
            }
            // Drops the trailing comma: leaders 7 rated 4 and 9 rated 5 give "7@4,9@5,", trimmed
            // to "7@4,9@5".
            leaderEval = sb.toString().substring(0, sb.toString().length() - 1);
        }
        return true;
    }

    private void submitData() {
        showDialog("提交申请中..");
        paramMap = new RequestParams();
        paramMap.put("orderCode", order.getOrderCode());
        paramMap.put("activityId", order.getActivityId());
        paramMap.put("feel", getTextValue(commentEt));
        paramMap.put("feelEval", feelEval);
        paramMap.put("leaderEval", leaderEval);
        ArrayList<File> fileList = new ArrayList<File>();
        // Only non-empty entries become files, so the add-cell placeholder is never uploaded.
        if (StringUtil.isListNoNull(pics)) {
            for (int i = 0; i < pics.size(); i++) {
                if (!StringUtil.isNull(pics.get(i))) {
                    fileList.add(new File(pics.get(i)));
                }
            }
            if (StringUtil.isListNoNull(fileList)) {
                File[] files = new File[fileList.size()];
                for (int fileIndex = 0; fileIndex < fileList.size(); fileIndex++) {
                    files[fileIndex] = fileList.get(fileIndex);
                }
                try {
                    // All photos go under one "file" key as an array; a missing file throws here,
                    // before anything is sent.
                    paramMap.put("file", files);
                } catch (FileNotFoundException e) {
                    // A chosen photo is gone: nothing is posted, and the user is told.
                    e.printStackTrace();
                    ld.dismiss();
                    ToastUtil.show(context, "图片不存在，请重新选择");
                    return;
                }
            }
        }
        // Forces a multipart body even when no photos were added.
        paramMap.setForceMultipartEntityContentType(true);
        // The token is joined with "&", so this relies on HTTP_ADDEVAL already holding a query
        // string.
        String url = UrlPath.HTTP_ADDEVAL + "&token=" + UserInfoDao.instance(context).getToken();
        requestPost(url, REQUEST1, new TypeToken<ResponseResult<String>>() {
        }.getType());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REQUEST1:
                ResponseResult<String> r = (ResponseResult<String>) msg.obj;
                // On success, a dialog that cannot be cancelled makes the user choose one of two
                // buttons; both finish the activity with RESULT_OK and differ only in the extra
                // flag.
                if (handleResult(r)) {
                    //配置弹出窗口
                    InquiryDialog dialog = new InquiryDialog.Builder(getActivity())
                            .setTitle(R.string.scores_receiver)
                            .setNegativeButton(R.string.sure, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    // Returns the activity's own starting intent with the flag
                                    // added, so the caller can read isSuccess or isShare from the
                                    // result.
                                    Intent intent = getActivity().getIntent();
                                    intent.putExtra("isSuccess", true);
                                    getActivity().setResult(getActivity().RESULT_OK, intent);
                                    getActivity().finish();
                                }
                            })
                            .setPositiveButton(R.string.must_share, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    Intent intent = getActivity().getIntent();
                                    intent.putExtra("isShare", true);
                                    getActivity().setResult(getActivity().RESULT_OK, intent);
                                    getActivity().finish();
                                }
                            }).create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                }
                break;
            case REQUEST2:
                //领队列表
                ResponseResult<List<ActLeader>> result = (ResponseResult<List<ActLeader>>) msg.obj;
                if (handleErrorResult(result)) {
                    // Kept for checkEmpty, which reads each leader's rating from these objects
                    // when building leaderEval.
                    actLeaders = result.getResult();
                    actLeaderAdapter.addData(actLeaders);
                }

                break;
        }

        return false;
    }
}
