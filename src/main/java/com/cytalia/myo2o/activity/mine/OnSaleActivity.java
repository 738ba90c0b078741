/*
 * Shows one number for the signed-in user (points, company tickets or coupons), chosen by the
 * "type" intent extra. getIntentValue reads the type, setupView binds the three text views, and
 * setModel labels the title and caption for that type and then starts OnSaleHandler. The handler's
 * doTask asks SaleService for that type's data and stores it in entity, and its updateUI writes
 * the returned balance into the number view. The activity and its handler share the type, service
 * and entity fields.
 */
package com.cytalia.myo2o.activity.mine;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.sale.SaleEntity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.SaleService;

import org.json.JSONException;

/**
 * 我的积分，优惠券，企业券
 */
public class OnSaleActivity extends BaseNewActivity {
	private TextView activity_on_sale_num_text_title;
	private TextView  activity_on_sale_num_text_type;
	TextView activity_on_sale_num_text_num;
	SaleService service;
	
	String type;
	SaleEntity entity;
	public void back(View v){
		finish();
	}
	
	@Override
	public boolean getIntentValue() {
		// A missing "type" extra makes this return false. setModel depends on type being non-null,
		// because it calls type.equals without a null check.
		type=getIntent().getStringExtra("type");
		return type!=null;
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_on_sale_num);
	}


	@Override
	public void setModel() {
	// Only these three types get labels. Any other type keeps the layout's own texts for title and
	// caption, but its data is still requested from the service.
	if(type.equals("point")){
		//积分	
		activity_on_sale_num_text_title.setText("积分");
		activity_on_sale_num_text_type.setText("我的积分：");
	}else	if(type.equals("companyTicket")){
		//企业券	
		activity_on_sale_num_text_title.setText("企业券");
		activity_on_sale_num_text_type.setText("我的企业券：");
	}else	if(type.equals("balance")){
		//优惠券	
		activity_on_sale_num_text_title.setText("优惠券");
		activity_on_sale_num_text_type.setText("我的优惠券：");
	}
	// The service has to be created before the handler starts, because doTask reads
	// activity.service.
	service=new SaleService(context);
	new OnSaleHandler(this, context).execute();
		
	}
	
	@Override
	public void setupView() {
		activity_on_sale_num_text_title=getTextView(R.id.activity_on_sale_num_text_title);
		activity_on_sale_num_text_type=getTextView(R.id.activity_on_sale_num_text_type);
		activity_on_sale_num_text_num=getTextView(R.id.activity_on_sale_num_text_num);
		

	}

	static class OnSaleHandler extends HandlerHelp
	{
	    final OnSaleActivity activity;

    
	    public OnSaleHandler(OnSaleActivity activity, Context context)
	    {
	        super(context);
	        this.activity = activity;
	    }

	    public void doTask(Message msg)
	        throws JSONException
	    {
	        // The result is stored on the activity rather than returned, so that updateUI can read
	        // it from there.
	        activity.entity = activity.service.loadSale(activity.type);
	    }

	    public void doTaskAsNoNetWork(Message message)
	    {
	    }

	    public void updateUI()
	    {
	        // The number is written only when the entity reports success. String.valueOf turns
	        // whatever getBalance returns into the displayed text.
	        if(activity.entity.isSuccess())
	            activity.activity_on_sale_num_text_num.setText((new StringBuilder(String.valueOf(activity.entity.getData().getBalance()))).toString());
	    }
	}
}
