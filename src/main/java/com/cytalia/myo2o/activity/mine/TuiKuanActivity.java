/*
 * Runs a refund application screen: the user picks refund with return or refund only, a goods
 * status and a reason from fixed lists, types an amount and a note, and may attach up to three
 * photos. setupView binds the views and builds the adapters, and setModel relies on it having run
 * first because it uses those fields. setModel then fills the lists, reads the sub-order id and
 * price from the intent, builds the three photo paths and upload helpers, and calls setListener.
 * On submit, onClick validates the input into shared fields. It then either sends the request at
 * once or uploads the photos, whose callbacks post to the handler. TuiKuanHander sends the request
 * through RefundService.applyRefund and reports the result.
 */
package com.cytalia.myo2o.activity.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.adapter.TuiKuanYuanYinAdapter;
import com.cytalia.myo2o.entity.order.CommonEntity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.RefundService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.UploadPhotoInterFace;
import com.cytalia.myo2o.util.UploadPhotoUtil;

import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TuiKuanActivity extends BaseNewActivity implements OnClickListener {

	/**
	 * Fixed reason labels filled in setModel; sel_reason indexes into this list, and the chosen
	 * label text itself is what gets sent as the reason.
	 */
	private List<String> mList_reason = new ArrayList<String>();
	/**
	 * Two goods-status labels; at submit the selected label is compared by text, so index 0 maps
	 * to goodsStatus 0 and any other label to 1.
	 */
	private List<String> mList_goodstatus = new ArrayList<String>();

	String subOrderId = "";// 子订单ID
	/**
	 * Holds the order's real price from the intent while setModel builds the amount hint, then is
	 * overwritten with the parsed amount the user typed at submit.
	 */
	Double returnPrice = -1.00;// 退款金额
	String reason = "";// 退款原因
	String note = "";// 退款说明
	/**
	 * Stays null for refund with return; switching to that tab resets it to null, so a status
	 * chosen earlier on the other tab is not sent.
	 */
	Integer goodsStatus;// 货物状态。0:未收到货; 1:已收到货
	/**
	 * Set only at submit: 0 while the refund-with-return tab is selected, 1 otherwise.
	 */
	Integer type = 0;// 申请类型


	/**
	 * Server addresses returned by the upload callbacks; they are left null when no photo is
	 * uploaded and are passed as-is to applyRefund.
	 */
	String imagePath1, imagePath2, imagePath3;
	RefundService  kuanShenQingService;
	CommonEntity commonEntity;
	private ImageView iv_activity_order_tuikuan_back;
	LinearLayout ll_tuikuan_goodstatus,ll_tuikuan_reason,ll_tuikuan_tuikuanjine;
	TextView tv_tuikuan_tuikuantuihuo, tv_tuikuan_jintuikuan;
	private TextView tv_tuikuan_quxiaotuikuan, tv_tuikuan_tijiao;
	View v_tuikuan_jintuikuan, v_tuikuan_tuikuantuihuo, v_tuikuan_goostatus_line_15, v_tuikuan_goostatus_linelv, v_tuikuan_linelv;
	private ImageView iv_tuikuan_photo1, iv_tuikuan_photo2, iv_tuikuan_photo3;
	/**
	 * Request codes come in take/select pairs, one pair per photo slot, and onActivityResult
	 * routes each result to its slot by these values.
	 */
	private static final int PHOTO1TAKE = 600;// 拍照
	private static final int PHOTO1SEL = 601;// 选择照片
	private static final int PHOTO2TAKE = 602;// 拍照
	private static final int PHOTO2SEL = 603;// 选择照片
	private static final int PHOTO3TAKE = 604;// 拍照
	private static final int PHOTO3SEL = 605;// 选择照片

	private Uri imgUri;
	private Bitmap photo1;
	private Bitmap photo2;
	private Bitmap photo3;
	private EditText et_tuikuan_tuikuanjine,et_tuikuan_tuikuanshuoming;
	private TextView tv_tuikuan_tuikuanyuanyin;
	ListView lv_tuikuan, lv_goostatus_tuikuan;
	TuiKuanYuanYinAdapter tuiKuanYuanYinAdapter, goodstatusAdapter;
	private RelativeLayout rl_tuikuan_goodstatus, rl_tuikuan_reason;
	/**
	 * File handles on path1 to path3; exists() on them decides which photos are uploaded at submit
	 * and which callback asks for the request.
	 */
	private File file1;
	File file2, file3;

	/**
	 * Only RESULT_OK results are handled. Camera results are read back from the slot's fixed path,
	 * while gallery results also need the returned intent and are skipped when it is null. Filling
	 * slot 1 reveals slot 2 and filling slot 2 reveals slot 3, so the photo slots appear one at a
	 * time.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case PHOTO1TAKE:
				UploadPhotoUtil.setPicToImageView(iv_tuikuan_photo1, path1, context);
				if(iv_tuikuan_photo2.getVisibility()==View.GONE)iv_tuikuan_photo2.setVisibility(View.VISIBLE);
				break;
			case PHOTO1SEL:
				if (data != null) {
					imgUri = data.getData();
					UploadPhotoUtil.setPicToImageView(iv_tuikuan_photo1, path1, data, context);
					if(iv_tuikuan_photo2.getVisibility()==View.GONE)iv_tuikuan_photo2.setVisibility(View.VISIBLE);
				}
				break;
			case PHOTO2TAKE:
				UploadPhotoUtil.setPicToImageView(iv_tuikuan_photo2, path2, context);
				if(iv_tuikuan_photo3.getVisibility()==View.GONE)iv_tuikuan_photo3.setVisibility(View.VISIBLE);
				break;
			case PHOTO2SEL:
				if (data != null) {
					imgUri = data.getData();
					UploadPhotoUtil.setPicToImageView(iv_tuikuan_photo2, path2, data, context);
					if(iv_tuikuan_photo3.getVisibility()==View.GONE)iv_tuikuan_photo3.setVisibility(View.VISIBLE);
				}
				break;
			case PHOTO3TAKE:
				UploadPhotoUtil.setPicToImageView(iv_tuikuan_photo3, path3, context);
				break;
			case PHOTO3SEL:
				if (data != null) {
					imgUri = data.getData();
					UploadPhotoUtil.setPicToImageView(iv_tuikuan_photo3, path3, data, context);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Wires every click on the screen. The reason and goods-status header rows toggle their lists
	 * together with a divider line, and item clicks update the adapter's highlight and the
	 * selected index only when the position changes.
	 */
	private void setListener() {
		tv_tuikuan_quxiaotuikuan.setOnClickListener(this);
		tv_tuikuan_tijiao.setOnClickListener(this);
		
		rl_tuikuan_reason.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (lv_tuikuan.getVisibility() == View.VISIBLE) {
					v_tuikuan_linelv.setVisibility(View.GONE);
					lv_tuikuan.setVisibility(View.GONE);
				} else {
					v_tuikuan_linelv.setVisibility(View.VISIBLE);
					lv_tuikuan.setVisibility(View.VISIBLE);
				}
			}
		});
		rl_tuikuan_goodstatus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (lv_goostatus_tuikuan.getVisibility() == View.VISIBLE) {
					lv_goostatus_tuikuan.setVisibility(View.GONE);
					v_tuikuan_goostatus_linelv.setVisibility(View.GONE);
				} else {
					v_tuikuan_goostatus_linelv.setVisibility(View.VISIBLE);
					lv_goostatus_tuikuan.setVisibility(View.VISIBLE);
				}
			}
		});
		lv_tuikuan.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (sel_reason != position) {
					tuiKuanYuanYinAdapter.setSel(position);
					tuiKuanYuanYinAdapter.notifyDataSetChanged();
					sel_reason = position;
				}
			}
		});
		lv_goostatus_tuikuan.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Picking a goods status is what reveals the reason and amount sections on the
				// refund-only tab, which stay hidden until then.
				if (sel_goodstatus != position) {
					goodstatusAdapter.setSel(position);
					goodstatusAdapter.notifyDataSetChanged();
					sel_goodstatus = position;
					ll_tuikuan_reason.setVisibility(View.VISIBLE);
					ll_tuikuan_tuikuanjine.setVisibility(View.VISIBLE);
					v_tuikuan_goostatus_line_15.setVisibility(View.VISIBLE);
				}

			}
		});
		tv_tuikuan_tuikuantuihuo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each tab reacts only when the other tab is currently selected, so tapping the
				// active tab does nothing. The return tab hides the goods-status section and shows
				// reason and amount directly.
				if (tv_tuikuan_jintuikuan.isSelected()) {
					tv_tuikuan_jintuikuan.setSelected(false);
					tv_tuikuan_tuikuantuihuo.setSelected(true);
					v_tuikuan_jintuikuan.setVisibility(View.GONE);
					v_tuikuan_tuikuantuihuo.setVisibility(View.VISIBLE);
					goodsStatus = null;
					ll_tuikuan_tuikuanjine.setVisibility(View.VISIBLE);
					ll_tuikuan_goodstatus.setVisibility(View.GONE);
					ll_tuikuan_reason.setVisibility(View.VISIBLE);
				}
			}
		});
		tv_tuikuan_jintuikuan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (tv_tuikuan_tuikuantuihuo.isSelected()) {
					tv_tuikuan_tuikuantuihuo.setSelected(false);
					tv_tuikuan_jintuikuan.setSelected(true);
					v_tuikuan_jintuikuan.setVisibility(View.VISIBLE);
					v_tuikuan_tuikuantuihuo.setVisibility(View.GONE);

					ll_tuikuan_goodstatus.setVisibility(View.VISIBLE);
					// -1 means no status has been picked yet, so reason and amount stay hidden
					// until one is chosen; a status picked earlier keeps them visible when
					// switching back.
					if(sel_goodstatus==-1){
						ll_tuikuan_reason.setVisibility(View.GONE);
						ll_tuikuan_tuikuanjine.setVisibility(View.GONE);
						v_tuikuan_goostatus_line_15.setVisibility(View.GONE);
					}else{
						ll_tuikuan_reason.setVisibility(View.VISIBLE);
						ll_tuikuan_tuikuanjine.setVisibility(View.VISIBLE);
						v_tuikuan_goostatus_line_15.setVisibility(View.VISIBLE);}

				}
			}
		});
		iv_tuikuan_photo1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Each photo slot offers a dialog: the negative button starts the camera writing
				// to that slot's path, and the positive button opens the gallery; the chosen
				// request code tells onActivityResult which slot and source it was.
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("上传照片");
				builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						startActivityForResult(uploadPhotoUtil1.takeImage(path1), PHOTO1TAKE);
					}
				});

				builder.setPositiveButton("图库", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						startActivityForResult(uploadPhotoUtil1.gallery1(), PHOTO1SEL);
					}
				});
				builder.show();
			}
		});
		iv_tuikuan_photo2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("上传照片");
				builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						startActivityForResult(uploadPhotoUtil2.takeImage(path2), PHOTO2TAKE);
					}
				});

				builder.setPositiveButton("图库", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						startActivityForResult(uploadPhotoUtil2.gallery1(), PHOTO2SEL);
					}
				});
				builder.show();
			}
		});
		iv_tuikuan_photo3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("上传照片");
				builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						startActivityForResult(uploadPhotoUtil3.takeImage(path3), PHOTO3TAKE);
					}
				});

				builder.setPositiveButton("图库", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						startActivityForResult(uploadPhotoUtil3.gallery1(), PHOTO3SEL);
					}
				});
				builder.show();

			}
		});
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	/**
	 * The cancel button just closes the screen. For submit, both tabs require a reason and a
	 * numeric amount between 0 and the intent's realPrice, or 1000.00 when that extra is absent.
	 * For example, with realPrice 50.0, typing "60" shows the amount toast, and "abc" makes
	 * parseDouble throw, which shows the format toast. Any failed check returns before the
	 * progress dialog opens.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_tuikuan_quxiaotuikuan:
			finish();
			break;
		case R.id.tv_tuikuan_tijiao:
			if (tv_tuikuan_tuikuantuihuo.isSelected()) {
				type = 0;
				if(sel_reason==-1){
					ActivityUtil.showToast(context, "请选择退款原因！");
					return;
				}else{  				
					reason = mList_reason.get(sel_reason);
					try{
						returnPrice = Double.parseDouble(et_tuikuan_tuikuanjine.getText().toString());
						if(returnPrice<0||returnPrice>getIntent().getDoubleExtra("realPrice", 1000.00)){
							ActivityUtil.showToast(context, "请您检查退款金额数额！");		
							return;
						}
					}catch(Exception e){	
						ActivityUtil.showToast(context, "请您检查退款金额格式！");		
						return;
					}			
				}
			}else{
				type = 1;
				if(sel_goodstatus==-1){
					ActivityUtil.showToast(context, "请选择货物状态！");
					return;
				}else if("未收到货".equals(mList_goodstatus.get(sel_goodstatus))){
					goodsStatus = 0;
				}else{goodsStatus = 1;}
				if(sel_reason==-1){
					ActivityUtil.showToast(context, "请选择退款原因！");
					return;
				}else{  				
					reason = mList_reason.get(sel_reason);
					 try{
						returnPrice = Double.parseDouble(et_tuikuan_tuikuanjine.getText().toString());
						if(returnPrice<0||returnPrice>getIntent().getDoubleExtra("realPrice", 1000.00)){
							ActivityUtil.showToast(context, "请您检查退款金额数额！");		
							return;
						}
					}catch(Exception e){	
						ActivityUtil.showToast(context, "请您检查退款金额格式！");		
						return;
					}		
				}
			}
            //退款说明
			note = et_tuikuan_tuikuanshuoming.getText().toString()==null?"":et_tuikuan_tuikuanshuoming.getText().toString();
			// Dialog opened here is closed by the no-network, error, upload-failure and result
			// paths.
			showProgressDialog("正在提交...");
			// Submission runs in one of two ways: with no photo 1 on disk it goes straight to the
			// refund request, otherwise the request is fired later from an upload callback through
			// handler message 5. Photos count only in order: photo 2 is uploaded only if photo 1
			// exists, and photo 3 only if photo 2 exists. Each try uploads them all afresh.
			imagePath1 = imagePath2 = imagePath3 = null;
			if(file1.exists()){
				uploadPhotoUtil1.setImageToView("https://api.shop.example/order/uploadReturnEvidence.user?",path1,TuiKuanActivity.this);
				if(file2.exists()){
					uploadPhotoUtil2.setImageToView("https://api.shop.example/order/uploadReturnEvidence.user?",path2,TuiKuanActivity.this);
					if(file3.exists()){
						uploadPhotoUtil3.setImageToView("https://api.shop.example/order/uploadReturnEvidence.user?",path3,TuiKuanActivity.this);
					}
				}
			}else{new TuiKuanHander(context).execute();}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        if(photo1!=null)photo1.recycle();
        if(photo2!=null)photo2.recycle();
        if(photo3!=null)photo3.recycle();
	}

	/**
	 * Sends the refund request through the HandlerHelp lifecycle started by execute(). doTask
	 * stores the service result in commonEntity, which error and updateUI then read to report
	 * back.
	 */
	class TuiKuanHander extends HandlerHelp {
		public TuiKuanHander(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws  JSONException {
			commonEntity = kuanShenQingService.applyRefund 
					(goodsStatus, subOrderId, returnPrice, reason, note,type,imagePath1,imagePath2,imagePath3);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			ActivityUtil.showToast(context,"请检查网络连接");
			dismissProgressDialog();
		}
		
		@Override
		public void error() {
			dismissProgressDialog();
			if(commonEntity!=null)ActivityUtil.showToast(context, commonEntity.getMsg());
			super.error();
		}

		@Override
		public void updateUI() {
			if (commonEntity != null) {
				if(commonEntity.isSuccess()){
					ActivityUtil.showToast(context, "提交退款申请成功，请耐心等待结果");
					setResult(1000);					
					finish();
				}else{
					ActivityUtil.showToast(context, commonEntity.getMsg());
				}
				dismissProgressDialog();
			}
		}
	}

	/**
	 * Filled in setModel from the external storage directory and the sub-order id. For example, id
	 * "123" gives "/tuikuan/tk123photo1.jpg" under that directory. Because names depend only on
	 * the sub-order, a photo file left from an earlier visit for the same sub-order also exists()
	 * at submit and is uploaded.
	 */
	String path1 = "";
	String path2 = "";
	String path3 = "";
	/**
	 * One helper per slot, each bound in setModel to its own callback and path, so an upload
	 * result always lands in the matching imagePath field.
	 */
	UploadPhotoUtil uploadPhotoUtil1;
	UploadPhotoUtil uploadPhotoUtil2;
	UploadPhotoUtil uploadPhotoUtil3;
	/**
	 * Only requestHandler acts on upload results; the status, path and bitmap callbacks are left
	 * empty for every slot.
	 */
	private UploadPhotoInterFace upi1 = new UploadPhotoInterFace() {

		@Override
		public void requestHandler(int code,String fileUrl) {
			// On success, the refund request is asked for here only when no photo 2 file exists,
			// since then photo 1 is the last one. Otherwise a later callback asks for it. Any
			// non-1 code reports failure through message 2.
			if (code == 1) {
				imagePath1 = fileUrl;
				if(!file2.exists())handler.sendEmptyMessage(5);
			}else {
				handler.sendEmptyMessage(2);
			}
		}

		@Override
		public void requestHandlerStatus(int handlerStatus) { }

		@Override
		public void requestImagePath(String imagePath) { }

		@Override
		public void requestBitmap(Bitmap bitmap) { }
	};
	private UploadPhotoInterFace upi2 = new UploadPhotoInterFace() {

		@Override
		public void requestHandler(int code,String fileUrl) {
			// Same rule as photo 1: the request is asked for here only when no photo 3 file
			// exists.
			if (code == 1) {
				imagePath2 = fileUrl;
				if(!file3.exists())handler.sendEmptyMessage(5);
			}else {
				handler.sendEmptyMessage(2);
			}
		}

		@Override
		public void requestHandlerStatus(int handlerStatus) { }

		@Override
		public void requestImagePath(String imagePath) { }

		@Override
		public void requestBitmap(Bitmap bitmap) { }
	};
	private UploadPhotoInterFace upi3 = new UploadPhotoInterFace() {

		@Override
		public void requestHandler(int code,String fileUrl) {
			// Photo 3 is always the last in the chain, so success always asks for the request.
			if (code == 1) {
				imagePath3 = fileUrl;
				handler.sendEmptyMessage(5);
			}else {
				handler.sendEmptyMessage(2);
			}
		}

		@Override
		public void requestHandlerStatus(int handlerStatus) { }

		@Override
		public void requestImagePath(String imagePath) { }

		@Override
		public void requestBitmap(Bitmap bitmap) { }
	};
	/**
	 * Message 5 sends the refund request once each photo before the last has its address (uploads
	 * run one at a time, in order), so nothing is sent after a failed upload; message 2 reports
	 * an upload failure. Both the failure path and the request callbacks close
	 * the progress dialog opened at submit.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 5) {
				// Traced with photos 1 and 2 on disk: upi1 sets imagePath1 but posts nothing
				// because file2 exists, then upi2 sets imagePath2 and posts 5. Here imagePath1 and
				// imagePath2 are both set, so the request runs once.
				if (imagePath1 != null && (!file2.exists() || imagePath2 != null)) new TuiKuanHander(context).execute();
			}else if (msg.what == 2) {
				ActivityUtil.showToast(context, "图片上传失败,请稍候重试");
				dismissProgressDialog();
			}
		}
	};
	/**
	 * -1 means nothing picked; submit refuses to proceed while the needed index is still -1.
	 */
	int sel_reason =-1;
	int sel_goodstatus =-1;
	@Override
	public void setContent() {
		setContentView(R.layout.activity_tuikuan);
	}

	@Override
	public void setModel() {
		mList_reason.add("收到商品破损");
		mList_reason.add("商品错发/漏发");
		mList_reason.add("商品需要维修");
		mList_reason.add("发票问题");
		mList_reason.add("收到商品与描述不符");
		mList_reason.add("商品质量问题");
		mList_reason.add("未按约定时间发货");
		mList_goodstatus.add("未收到货");
		mList_goodstatus.add("已收到货");
		ActivityUtil.finshThis(this, iv_activity_order_tuikuan_back);
		// The refund-with-return tab starts selected, so type is 0 unless the user switches to
		// refund only.
		tv_tuikuan_tuikuantuihuo.setSelected(true);
		subOrderId = getIntent().getStringExtra("subOrderId");
		// Defaults to 0 here for the hint only; the submit check reads the same extra with its own
		// default.
		returnPrice = getIntent().getDoubleExtra("realPrice", 0);
		et_tuikuan_tuikuanjine.setHint("请输入退款金额,最多不得超过￥"+CommonUtil.getTwoF(returnPrice));
		// Returning true for Enter key-down consumes it, so the hardware Enter key cannot insert
		// new lines into the note.
		et_tuikuan_tuikuanshuoming.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				return (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
			}
		});
		//小数点
		CommonUtil.setPricePoint(et_tuikuan_tuikuanjine);
		v_tuikuan_jintuikuan.setVisibility(View.GONE);
		v_tuikuan_linelv.setVisibility(View.GONE);
		ll_tuikuan_goodstatus.setVisibility(View.GONE);
		v_tuikuan_goostatus_line_15.setVisibility(View.GONE);
		kuanShenQingService = new RefundService(context);
		
		lv_tuikuan.setAdapter(tuiKuanYuanYinAdapter);
		lv_goostatus_tuikuan.setAdapter(goodstatusAdapter);

		ActivityUtil.setListViewHeightBasedOnChildren(lv_tuikuan);
		ActivityUtil.setListViewHeightBasedOnChildren(lv_goostatus_tuikuan);
		// Both choice lists start hidden and are shown only through their header rows.
		lv_tuikuan.setVisibility(View.GONE);
		lv_goostatus_tuikuan.setVisibility(View.GONE);
		setListener();
		// The tuikuan directory is created up front so the camera can write to the slot paths
		// built next.
		String filePath1 = Environment.getExternalStorageDirectory() + "/tuikuan/";
		File dir1 = new File(filePath1);
		if (!dir1.exists() || !dir1.isDirectory()) {
			dir1.mkdirs();
		}
		path1 = Environment.getExternalStorageDirectory() + "/tuikuan/tk" + subOrderId + "photo1.jpg";
		path2 = Environment.getExternalStorageDirectory() + "/tuikuan/tk" + subOrderId + "photo2.jpg";
		path3 = Environment.getExternalStorageDirectory() + "/tuikuan/tk" + subOrderId + "photo3.jpg";
		file1 = new File(path1);
		file2 = new File(path2);
		file3 = new File(path3);
		// The helpers are built last because they need the final paths and the three callbacks.
		uploadPhotoUtil1 = new UploadPhotoUtil(context, upi1, path1);
		uploadPhotoUtil2 = new UploadPhotoUtil(context, upi2, path2);
		uploadPhotoUtil3 = new UploadPhotoUtil(context, upi3, path3);
	}

	@Override
	public void setupView() {
		iv_activity_order_tuikuan_back = getImageView(R.id.iv_activity_order_tuikuan_back);
		tv_tuikuan_tuikuantuihuo = getTextView(R.id.tv_tuikuan_tuikuantuihuo);
		tv_tuikuan_jintuikuan = getTextView(R.id.tv_tuikuan_jintuikuan);
		tv_tuikuan_tuikuanyuanyin = getTextView(R.id.tv_tuikuan_tuikuanyuanyin);

		tv_tuikuan_quxiaotuikuan = getTextView(R.id.tv_tuikuan_quxiaotuikuan);
		tv_tuikuan_tijiao = getTextView(R.id.tv_tuikuan_tijiao);
		v_tuikuan_tuikuantuihuo = (View) findViewById(R.id.v_tuikuan_tuikuantuihuo);
		v_tuikuan_jintuikuan = (View) findViewById(R.id.v_tuikuan_jintuikuan);
		v_tuikuan_linelv = (View) findViewById(R.id.v_tuikuan_linelv);
		v_tuikuan_goostatus_line_15 = (View) findViewById(R.id.v_tuikuan_goostatus_line_15);
		v_tuikuan_goostatus_linelv = (View) findViewById(R.id.v_tuikuan_goostatus_linelv);
		iv_tuikuan_photo1 = getImageView(R.id.iv_tuikuan_photo1);
		iv_tuikuan_photo2 = getImageView(R.id.iv_tuikuan_photo2);
		iv_tuikuan_photo3 = getImageView(R.id.iv_tuikuan_photo3);
		lv_tuikuan = getListView(R.id.lv_tuikuan);
		lv_goostatus_tuikuan = getListView(R.id.lv_goostatus_tuikuan);
		rl_tuikuan_reason = getRelativeLayout(R.id.rl_tuikuan_reason);
		rl_tuikuan_goodstatus = getRelativeLayout(R.id.rl_tuikuan_goodstatus);
		ll_tuikuan_tuikuanjine = getLinearLayout(R.id.ll_tuikuan_tuikuanjine);
		ll_tuikuan_goodstatus = getLinearLayout(R.id.ll_tuikuan_goodstatus);
		ll_tuikuan_reason = getLinearLayout(R.id.ll_tuikuan_reason);
		tuiKuanYuanYinAdapter = new TuiKuanYuanYinAdapter(context, mList_reason);
		goodstatusAdapter = new TuiKuanYuanYinAdapter(context, mList_goodstatus);
		et_tuikuan_tuikuanjine = getEdit(R.id.et_tuikuan_tuikuanjine);
		et_tuikuan_tuikuanshuoming = getEdit(R.id.et_tuikuan_tuikuanshuoming);
	}
}
