/*
 * Provides a counter with minus and plus buttons around a number label, starting at 1. The minus
 * button lowers the number only while it is above 1, and the plus button raises it without limit.
 * Each change updates the label and then passes the new value to the listener, if one is set.
 * setNumber overwrites the value and label without notifying the listener or checking the floor of
 * 1.
 */
package com.galletor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletor.app.R;

public class SelectCountView extends LinearLayout {
    public ImageView btnLeft;
    public ImageView btnRight;
    public TextView titleView;
    private int number;
    private Context context;
    private RoomChangeListener listener;
    public SelectCountView(Context context) {
        super(context);
        this.context = context;
        // number is assigned before init() because init shows it in the label.
        this.number=1;
        init();
    }

    public void setListener(RoomChangeListener listener) {
        this.listener = listener;
    }

    public SelectCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.number=1;
        init();
    }

    /**
     * This field is initialized before either constructor's body runs, so init() can attach it.
     * For example, from 1 a minus tap does nothing and fires no callback, while a plus tap shows 2
     * and calls roomAdd(2).
     */
    View.OnClickListener  selectorListener    = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.ib_left:
                    if (number > 1) {
                        number--;
                        titleView.setText(number+"");
                        if(listener!=null) listener.roomSub(number);
                    }
                    break;
                case R.id.ib_right:
                    number++;
                    titleView.setText(number+"");
                    if(listener!=null) listener.roomAdd(number);
                    break;
                    }
                }

    };

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_select_view, this, true);
        btnLeft = (ImageView) findViewById(R.id.ib_left);
        btnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        titleView = (TextView) findViewById(R.id.label_title);
        btnRight = (ImageView)  findViewById(R.id.ib_right);
        titleView.setText(number+"");
        // These calls replace the empty handler set on btnLeft above, leaving selectorListener as
        // its only handler.
        btnLeft.setOnClickListener(selectorListener);
        btnRight.setOnClickListener(selectorListener);
    }
    public int getNumber() {
        return number;
    }
     public void setNumber(int roomNo) {
         this.number = roomNo;
         titleView.setText(roomNo+"");
     }
    public interface RoomChangeListener {
        public void roomAdd(int num) ;
        public void roomSub(int num);
    }

}
