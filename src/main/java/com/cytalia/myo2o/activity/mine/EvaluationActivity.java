/*
 * Shows an evaluation screen for orders passed in the serializable "list" extra, with its layout
 * set in setContent.
 */
package com.cytalia.myo2o.activity.mine;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.order.OrderList;

import java.util.List;

public class EvaluationActivity extends BaseNewActivity {

	@Override
	public boolean getIntentValue() {
		// Unchecked cast: the extra must hold a List of OrderList. A missing extra gives null, and
		// getIntentValue then reports false.
		mList = (List<OrderList>) getIntent().getSerializableExtra("list");
		return mList != null;
	}

	private List<OrderList> mList;
	private TextView activity_evaluation_relative_title_text;
	private CheckBox activity_evaluation_checkbox;
	private Button activity_evaluation_botton_remove;
	private ListView activity_evaluation_relative_listview;

	@Override
	public void setupView() {

	}

	@Override
	public void setModel() {

	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_evaluation);
	}

}
