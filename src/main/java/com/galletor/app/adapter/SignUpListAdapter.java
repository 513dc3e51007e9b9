/*
 * Binds SignUpForm objects to editable rows. Each row has five EditTexts whose watchers write
 * every change back into the form the row's ViewHolder currently holds. The card type label shows
 * the name of the CardType whose value equals the form's papers type. Watchers and the click
 * listener are attached once per inflated row and reused as rows are recycled. So the holder's
 * form and position, set on each bind, decide which form and index they act on. DoSignupInterface
 * must be set before the label can be tapped.
 */
package com.galletor.app.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galletor.app.R;
import com.galletor.app.bean.CardType;
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.bean.SignUpForm;

import java.util.List;

/**
 * One participant form a row. What is typed goes straight into the row's SignUpForm; a tap on the
 * card type asks the DoSignupInterface to choose it.
 */
public class SignUpListAdapter extends ListBaseAdapter<SignUpForm> {

	/**
	 * The order here matches both the values array in getRealView and the indexes in put: 0 name,
	 * 1 phone, 2 papers number, 3 urgent name, 4 urgent phone.
	 */
	private static final int[] EDIT_IDS = {R.id.signup_name_et, R.id.signup_phone_et, R.id.signup_papers_num_et,
			R.id.signup_urgent_name_et, R.id.signup_urgent_phone_et};

	private final Context context;
	private final List<CardType> cardTypeList;
	private DoSignupInterface doSignupInterface;

	public SignUpListAdapter(Context context, List<CardType> cardTypeList) {
		this.context = context;
		this.cardTypeList = cardTypeList;
	}

	public void setDoSignupInterface(DoSignupInterface doSignupInterface) {
		this.doSignupInterface = doSignupInterface;
	}

	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		final ViewHolder vh;
		if (convertView == null) {
			convertView = getLayoutInflater(context).inflate(R.layout.sign_up_list_item, parent, false);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		SignUpForm form = mDatas.get(position);
		// Detached while the texts are set, so binding writes nothing back.
		vh.form = null;
		vh.position = position;
		// Rows are numbered from 1, so position 0 is titled 参与人1.
		vh.titleTv.setText("参与人" + (position + 1));
		String[] values = {form.getName(), form.getPhone(), form.getPapersNum(), form.getUrgentName(),
				form.getUrgentPhone()};
		for (int i = 0; i < values.length; i++) {
			vh.edits[i].setText(values[i]);
		}
		// Cleared first so that a recycled row shows no type, instead of the previous form's type,
		// when no CardType matches.
		vh.papersTypeTv.setText("");
		if (cardTypeList != null) {
			for (CardType cardType : cardTypeList) {
				// The loop does not stop at a match, so if several card types share a value the
				// last one's name is shown.
				if (cardType.getValue() != null && cardType.getValue().equals(form.getPapersType())) {
					vh.papersTypeTv.setText(cardType.getName());
				}
			}
		}
		// Reattached only after all texts are set, so the user's later typing updates this form.
		vh.form = form;
		return convertView;
	}

	class ViewHolder {
		SignUpForm form;
		int position;
		TextView titleTv;
		TextView papersTypeTv;
		EditText[] edits = new EditText[EDIT_IDS.length];

		ViewHolder(View view) {
			titleTv = (TextView) view.findViewById(R.id.signup_title_tv);
			papersTypeTv = (TextView) view.findViewById(R.id.signup_papers_type_tv);
			papersTypeTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is read at tap time, so a recycled holder reports the row it is
					// bound to now.
					doSignupInterface.setSignUp(position);
				}
			});
			for (int i = 0; i < EDIT_IDS.length; i++) {
				final int field = i;
				edits[i] = (EditText) view.findViewById(EDIT_IDS[i]);
				edits[i].addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						// form is null only while getRealView is filling the fields.
						if (form != null) {
							put(form, field, s.toString());
						}
					}
				});
			}
		}
	}

	private static void put(SignUpForm form, int field, String value) {
		switch (field) {
			case 0:
				form.setName(value);
				break;
			case 1:
				form.setPhone(value);
				break;
			case 2:
				form.setPapersNum(value);
				break;
			case 3:
				form.setUrgentName(value);
				break;
			// The default branch takes index 4, the urgent phone, which is the last of the five
			// EDIT_IDS.
			default:
				form.setUrgentPhone(value);
				break;
		}
	}

	public interface DoSignupInterface {
		void setSignUp(int position);
	}
}
